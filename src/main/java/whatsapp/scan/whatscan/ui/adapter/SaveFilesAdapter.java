/*
 * Holds the edit-mode flag and selection for lists of DownloadFileEntity rows, leaving the row
 * binding to subclasses. Selection changes go through addSelected and removeSelected, which
 * refresh the toolbar of the listener cast to SavedFilesFragment. enterSelection starts edit mode
 * with one item already selected, and deleteFile removes one file in the background and then drops
 * it from the list and the selection.
 */
package whatsapp.scan.whatscan.ui.adapter;

import app.rx.Observer;

import androidx.viewbinding.ViewBinding;

import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import lifecycle2.FragmentManagerProvider;

import app.savedfiles.SavedFilesFragment;

import app.rx.RxSchedulers;

import callback.MediaSelectionCallback;
import callback.SaveFilesListener;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.util.DownloadFileUtils;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public abstract class SaveFilesAdapter<P extends h2.a_2> extends BaseAdapter<DownloadFileEntity, P>
        implements MediaSelectionCallback {

    public boolean editMode;

    public List<DownloadFileEntity> selectedItems;

    public SaveFilesListener listener;

    public SaveFilesAdapter(SaveFilesListener listener) {
        super();
        this.editMode = false;
        this.selectedItems = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public void setEditMode(boolean editMode) {
        // Setting the current mode again returns early; leaving edit mode clears every entity's
        // isSelect flag and the selection before the full rebind.
        if (editMode == this.editMode) {
            return;
        }
        this.editMode = editMode;
        List<DownloadFileEntity> imgList = getData();
        if (CommonUtils.isNonEmpty(imgList)) {
            if (!editMode) {
                for (DownloadFileEntity entity : imgList) {
                    entity.isSelect = false;
                }
                selectedItems.clear();
            }
        }
        notifyDataSetChanged();
    }

    public void addSelected(DownloadFileEntity entity) {
        // An entity already in the list returns before the toolbar update, so it is never added
        // twice through this method.
        if (selectedItems.contains(entity)) {
            return;
        }
        selectedItems.add(entity);
        ((SavedFilesFragment) listener).updateToolbar();
    }

    /**
     * Returns true whenever the adapter was not in edit mode, even if the listener is not a
     * MediaSelectionCallback and nothing was selected; returns false in edit mode and changes
     * nothing. The item is marked and added before the listener switches edit mode on.
     */
    public boolean enterSelection(DownloadFileEntity item) {
        if (!editMode) {
            if (listener instanceof MediaSelectionCallback) {
                item.isSelect = true;
                addSelected(item);
                ((MediaSelectionCallback) listener).setEditMode(true);
            }
            return true;
        }
        return false;
    }

    public void deleteFile(BaseBindingViewHolder<?> holder, DownloadFileEntity entity) {
        ArrayList<DownloadFileEntity> deleteEntityList = new ArrayList<>();
        deleteEntityList.add(entity);
        // The listener is cast to FragmentManagerProvider, so it must implement that interface;
        // onNext receives a Boolean telling whether the delete succeeded.
        RxSchedulers.applySchedulersWithCallback(DownloadFileUtils.deleteFiles(getContext(), deleteEntityList), (FragmentManagerProvider) listener)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        if ((Boolean) o) {
                            // The position is looked up when the result arrives, so it reflects
                            // rows that moved while the delete ran.
                            int position = getData().indexOf(entity);
                            if (position >= 0) {
                                remove(position);
                            }
                            // Even when the row was already gone, the entity is dropped from the
                            // selection and exitEditModeIfEmpty runs on the fragment.
                            removeSelected(entity);
                            ((SavedFilesFragment) listener).exitEditModeIfEmpty();
                        } else {
                            ToastUtil.showWarningToast(getContext(), getContext().getString(R.string.tip_delete_save_file_fail));
                        }
                    }
                });
    }

    public void removeSelected(DownloadFileEntity entity) {
        // A null entity returns before the toolbar update.
        if (entity == null) {
            return;
        }
        selectedItems.remove(entity);
        ((SavedFilesFragment) listener).updateToolbar();
    }
}
