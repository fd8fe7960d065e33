/*
 * Shows saved status items in rows built from item_saved_status, each with a Glide-loaded
 * thumbnail plus delete and share buttons, and supports a multi-select edit mode. setEditMode
 * changes the mode and rebinds every row, convertBinding draws each row for the current mode, and
 * onImageClick either toggles selection in place or opens the image preview. addSelected and
 * removeSelected keep selectedItems in step with each item's selected flag and refresh the toolbar
 * of the listener cast to SavedStatusFragment. Deleting goes through a confirmation dialog whose
 * handler receives this adapter, the holder and the item.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.counter.StatusItem;

import com.bumptech.glide.Glide;

import app.binding.SavedStatusItemBinding;

import app.util2.CommonUtils;

import app.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.feedback.DeleteConfirmListener;
import app.ui.feedback.SavedStatusClickListener;
import app.ui.feedback.SavedStatusLongClickListener;

import app.statussaver.SavedStatusFragment;

import callback.MediaSelectionCallback;
import callback.SavedStatusListener;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.ShareUtil;
import whatsapp.scan.whatscan.view.RoundRectImageView;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class SavedStatusAdapter extends BaseAdapter<StatusItem, SavedStatusItemBinding> implements MediaSelectionCallback {

    public boolean editMode;

    public final SavedStatusListener listener;

    /**
     * Items chosen in edit mode; addSelected skips items already present, and leaving edit mode
     * empties the list along with every item's selected flag.
     */
    public List<StatusItem> selectedItems;

    public SavedStatusAdapter(SavedStatusListener listener) {
        super();
        this.editMode = false;
        this.selectedItems = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public void setEditMode(boolean editMode) {
        // Setting the current mode again returns early, so no rebind happens.
        if (editMode == this.editMode) {
            return;
        }
        this.editMode = editMode;
        List<StatusItem> imgList = getData();
        if (CommonUtils.isNonEmpty(imgList)) {
            // Only leaving edit mode clears flags and the list; entering it leaves each item's
            // selected flag as it is.
            if (!editMode) {
                for (StatusItem item : imgList) {
                    item.selected = false;
                }
                selectedItems.clear();
            }
        }
        // The rebind runs even on an empty list, redrawing buttons and selection marks for the new
        // mode.
        notifyDataSetChanged();
    }

    @Override
    public SavedStatusItemBinding createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_saved_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // i tracks the id of the view being looked up, for the error message below
        int i = R.id.fl_delete;
        // Each lookup is tried in turn with i set to its id first, so the first null result names
        // that view in the exception; all seven must be found for the binding to be built.
        FrameLayout flDelete = (FrameLayout) CommonUtils.findViewInChildren(root, R.id.fl_delete);
        if (flDelete != null) {
            i = R.id.fl_share;
            FrameLayout flShare = (FrameLayout) CommonUtils.findViewInChildren(root, R.id.fl_share);
            if (flShare != null) {
                i = R.id.iv_delete;
                ImageView ivDelete = (ImageView) CommonUtils.findViewInChildren(root, R.id.iv_delete);
                if (ivDelete != null) {
                    i = R.id.iv_edit;
                    ImageView ivEdit = (ImageView) CommonUtils.findViewInChildren(root, R.id.iv_edit);
                    if (ivEdit != null) {
                        i = R.id.iv_img;
                        RoundRectImageView ivImg = (RoundRectImageView) CommonUtils.findViewInChildren(root, R.id.iv_img);
                        if (ivImg != null) {
                            i = R.id.iv_play;
                            ImageView ivPlay = (ImageView) CommonUtils.findViewInChildren(root, R.id.iv_play);
                            if (ivPlay != null) {
                                i = R.id.iv_shadow;
                                RoundRectImageView ivShadow = (RoundRectImageView) CommonUtils.findViewInChildren(root, R.id.iv_shadow);
                                if (ivShadow != null) {
                                    // root is cast to ConstraintLayout, so the layout's root
                                    // element must be one.
                                    return new SavedStatusItemBinding((ConstraintLayout) root, flDelete, flShare, ivDelete, ivEdit, ivImg, ivPlay, ivShadow);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message ends with the resource name of the
        // missing view.
        throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pTGhWSS86IA==", "fY8b8vkI").concat(root.getResources().getResourceName(i)));
    }

    public void addSelected(StatusItem item) {
        // An item already in the list returns before updateToolbar, so a repeated add has no
        // effect.
        if (selectedItems.contains(item)) {
            return;
        }
        selectedItems.add(item);
        ((SavedStatusFragment) listener).updateToolbar();
    }

    @Override
    public void convertBinding(BaseBindingViewHolder<SavedStatusItemBinding> holder, SavedStatusItemBinding binding, StatusItem item) {
        // Glide loads the thumbnail from item.uri into ivImg on every bind, replacing a recycled
        // row's old image.
        Glide.with(getContext())
                .load(item.uri)
                .into(binding.ivImg);

        // In edit mode the tap goes to SavedStatusClickListener with the same holder, binding and
        // item, with no debounce; otherwise a debounced tap calls onImageClick.
        if (editMode) {
            binding.rootView.setOnClickListener(new SavedStatusClickListener(this, holder, binding, item));
        } else {
            binding.rootView.setOnClickListener(new DebouncedClickListener2() {
                @Override
                public void onDebouncedClick(View v) {
                    onImageClick(holder, binding, item);
                }
            });
        }

        binding.flDelete.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // Builds a two-button dialog, cancel on the left and delete on the right; this
                // handler deletes nothing itself, the confirm action is left to
                // DeleteConfirmListener.
                CommonDialog.CommonDialogParams params = new CommonDialog.CommonDialogParams(getContext());
                params.title = getContext().getString(R.string.dialog_title_save_status_delete);
                params.leftText = getContext().getString(R.string.common_cancel);
                String string = getContext().getString(R.string.common_delete);
                DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(SavedStatusAdapter.this, holder, item);
                params.rightText = string;
                params.clickListener = deleteConfirmListener;
                new CommonDialog(params).show();
            }
        });

        binding.flShare.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // Sharing works the same in either mode, but the button is hidden in edit mode
                // below.
                ShareUtil.shareUri(getContext(), item.uri);
                AnalyticsUtils.logEvent(getContext(),
                        androidx.window.layout.d_2.q("HHRTdANzSmEEZSRfJGEKZQ==", "wKdN2b34"),
                        androidx.window.layout.d_2.q("HWgScjQxKGMkaShr", "4bQSNGgz"));
            }
        });

        binding.rootView.setOnLongClickListener(new SavedStatusLongClickListener(this, item));
        // Share and delete are hidden in edit mode, and the edit icon shows only then.
        binding.flShare.setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.flDelete.setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.ivEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Selection shows through the shadow and a cm_dp_6 border on ivImg, both reset on every
        // bind so a recycled row does not keep an earlier item's marks.
        binding.ivShadow.setVisibility(editMode && item.selected ? View.VISIBLE : View.GONE);
        binding.ivImg.setBorderWidth(editMode && item.selected ? getContext().getResources().getDimension(R.dimen.cm_dp_6) : 0.0f);

        if (editMode) {
            if (item.selected) {
                binding.ivEdit.setImageResource(R.drawable.ic_image_select);
            } else {
                binding.ivEdit.setImageResource(R.drawable.ic_image_unselect);
            }
        }

        // Extra bottom padding for the last item while in edit mode
        boolean isLastItem = holder.getLayoutPosition() == getData().size() - 1;
        // Example: with 10 items, the row at layout position 9 gets cm_dp_72 of bottom padding in
        // edit mode; all other rows, and all rows outside edit mode, get 0.
        binding.rootView.setPadding(0, 0, 0, (!editMode || !isLastItem) ? 0 : (int) getContext().getResources().getDimension(R.dimen.cm_dp_72));
    }

    /**
     * In edit mode this flips the flag, syncs the selection and toolbar, then updates this row's
     * icon, shadow and border without rebinding.
     */
    public void onImageClick(BaseBindingViewHolder<SavedStatusItemBinding> holder, SavedStatusItemBinding binding, StatusItem item) {
        if (editMode) {
            item.selected = !item.selected;
            if (item.selected) {
                addSelected(item);
            } else {
                // Deselecting goes through removeSelected, which also refreshes the toolbar.
                removeSelected(item);
            }

            if (item.selected) {
                binding.ivEdit.setImageResource(R.drawable.ic_image_select);
            } else {
                binding.ivEdit.setImageResource(R.drawable.ic_image_unselect);
            }

            binding.ivShadow.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            binding.ivImg.setBorderWidth(editMode && item.selected ? getContext().getResources().getDimension(R.dimen.cm_dp_6) : 0.0f);
        } else {
            // A copy of the list goes to the preview with the tapped position; the last argument
            // here is 103, where the recent-status adapters pass 102.
            ImagePreviewActivity.start(getContext(), new ArrayList<>(getData()), holder.getAbsoluteAdapterPosition(), 103);
        }
    }

    public void removeSelected(StatusItem item) {
        // A null item returns before the toolbar update.
        if (item == null) {
            return;
        }
        selectedItems.remove(item);
        ((SavedStatusFragment) listener).updateToolbar();
    }
}
