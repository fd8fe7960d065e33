/*
 * Fragment page that lists media rows and lets the user save or delete a selection. createBinding
 * builds the view binding, and initViews wires up the adapter, the empty view and the two buttons.
 * Every onResume reloads the list through an Rx chain, and MediaListObserver puts the result into
 * the adapter. Selection changes flow through selectAll into updateBottomBar. The delete button
 * opens a dialog handled by DeleteConfirmListener and then RemoveItemsObserver; the download
 * button runs SaveDeletedMediaFunction and reports through DeleteResultObserver.
 */
package kl.lorretro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.window.layout.d_2;

import androidx.viewbinding.ViewBinding;

import tasks.SaveDeletedMediaFunction;

import app.store.DownloadFileDao;

import app.database.ScanDatabaseHelper;

import app.binding.EmptyLorreTroBinding;
import databinding.WhatsDeleteBinding;

import decoration.MediaItemDecoration;

import app.dialog.CommonDialog;
import app.dialog.LorreTroHowItWorkDialog;

import app.util2.CommonUtils;

import callback.ListHost;
import callback.MediaSelectionCallback;

import mapping.DaoFunction;

import mappers.MediaMappers;

import io.reactivex.Observable;

import queries.StoreFunction;

import app.rx.RxSchedulers;

import database.DownloadFileStore;


import ui.base.BaseHolderFragment;

import videopreview.VideoSource;

import java.util.Iterator;
import java.util.List;

import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.base.event.EventListener;
import whatsapp.scan.whatscan.base.holder.BaseStatusProvider;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;
import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.view.RecyclerViewAtViewPager2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class LorreTroMediaFragment extends BaseHolderFragment implements ListHost, MediaSelectionCallback, View.OnClickListener, EventListener {
    public static final int MODE_NONE = 0;
    /**
     * Created in initViews; onResume, updateBottomBar and the observers all read it, so they rely
     * on initViews having run first.
     */
    public LorreTroMediaListAdapter adapter;

    @Override
    public void loadData() {
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        // Inflated without a parent; the root must be a FrameLayout because it becomes the
        // binding's root view.
        View view = layoutInflater.inflate(R.layout.fragment_whats_delete_media, null, false);
        // Each required child is looked up in turn; the first missing id is reported.
        int id = R.id.cl_root;
        ConstraintLayout clRoot = (ConstraintLayout) CommonUtils.findChildViewById(view, R.id.cl_root);
        if (clRoot != null) {
            id = R.id.fl_delete;
            FrameLayout flDelete = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_delete);
            if (flDelete != null) {
                id = R.id.fl_download;
                FrameLayout flDownload = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_download);
                if (flDownload != null) {
                    id = R.id.fl_shadow;
                    FrameLayout flShadow = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_shadow);
                    if (flShadow != null) {
                        id = R.id.ll_bottom;
                        LinearLayoutCompat llBottom = (LinearLayoutCompat) CommonUtils.findChildViewById(view, R.id.ll_bottom);
                        if (llBottom != null) {
                            id = R.id.recycler_view;
                            RecyclerViewAtViewPager2 recyclerView = (RecyclerViewAtViewPager2) CommonUtils.findChildViewById(view,
                                    R.id.recycler_view);
                            if (recyclerView != null) {
                                // Reached only when all six children exist.
                                return new WhatsDeleteBinding((FrameLayout) view, clRoot, flDelete, flDownload, flShadow,
                                        llBottom, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed; for example, a missing fl_download puts that id's
        // resource name into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(d_2.q("", "")
                .concat(resourceName));
    }

    @Override
    public void initViews(Bundle bundle) {
        // Registers this fragment, which implements EventListener, with the Event singleton.
        Event.getInstance().registerForFragment(this, this,
                d_2.q("", ""));
        // Supplies the empty-state view: an image, a text and a button that opens the how-it-works
        // dialog.
        this.holder.setProvider(new BaseStatusProvider() {
            @Override
            public View getEmptyView() {
                EmptyLorreTroBinding inflate = EmptyLorreTroBinding.inflate(LorreTroMediaFragment.this.getLayoutInflater());
                inflate.ivImg.setImageResource(R.drawable.ic_img_deleted_media);
                inflate.tvContent.setText(2131886831);
                inflate.flBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new LorreTroHowItWorkDialog(LorreTroMediaFragment.this.requireActivity()).show();
                    }
                });
                return inflate.rootView;
            }
        });
        // The adapter is made here and bound to the recycler view with a linear layout and an item
        // decoration. Both action buttons route to onClick, which tells them apart by comparing
        // view identity.
        this.adapter = new LorreTroMediaListAdapter();
        this.adapter.host = this;
        ((WhatsDeleteBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((WhatsDeleteBinding) this.binding).recyclerView.setAdapter(this.adapter);
        ((WhatsDeleteBinding) this.binding).recyclerView.addItemDecoration(new MediaItemDecoration(requireContext(), this.adapter));
        ((WhatsDeleteBinding) this.binding).flDownload.setOnClickListener(this);
        ((WhatsDeleteBinding) this.binding).flDelete.setOnClickListener(this);
    }

    /** A long press on a row enters select mode through here. */
    @Override
    public void setEditMode(boolean editMode) {
        // Shares selectAll's path, so toggling edit mode also refreshes the bottom bar.
        selectAll(editMode);
    }

    @Override
    public void selectAll(boolean enabled) {
        // The mode is set on the adapter first, so that updateBottomBar reads the new selectMode.
        this.adapter.setSelectMode(enabled);
        updateBottomBar();
    }

    // The bottom bar and its shadow show only while some item is selected.
    public void updateBottomBar() {
        // The hosting activity is told about select mode only when it is a LorreTroActivity; any
        // other host is skipped.
        if (requireActivity() instanceof LorreTroActivity) {
            ((LorreTroActivity) requireActivity()).updateBottomBar(this.adapter.selectMode);
        }
        boolean hasSelected = false;
        // The scan stops at the first selected bean. Outside select mode hasSelected stays false,
        // and select mode with nothing ticked still hides the bar.
        if (this.adapter.selectMode && this.adapter != null) {
            Iterator<LorreTroMediaBean> it = this.adapter.getData().iterator();
            while (it.hasNext()) {
                if (it.next().selected) {
                    hasSelected = true;
                    break;
                }
            }
        }
        ((WhatsDeleteBinding) this.binding).llBottom.setVisibility(hasSelected ? View.VISIBLE : View.GONE);
        ((WhatsDeleteBinding) this.binding).flShadow.setVisibility(hasSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page drops select mode, so no selection survives a pause.
        selectAll(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same DAO object is also cast to DownloadFileStore, so the helper's dao must be both
        // types.
        DownloadFileDao dao = ScanDatabaseHelper.getInstance(requireActivity()).getDao();
        DownloadFileStore store = (DownloadFileStore) dao;
        // Each resume rebuilds the chain: one seed item runs through the store query, then the DAO
        // step, then the mapper that produces the media list.
        Observable<Object> compose = Observable.just((Object) "").map(new StoreFunction(store, 1)).map(new DaoFunction(dao, 12))
                .map((io.reactivex.functions.Function) MediaMappers.TO_MEDIA_LIST);
        MediaListObserver mediaListObserver = new MediaListObserver(this);
        // The callback variant is used when rows already exist or the holder status is 4; only a
        // load with an empty list and any other status gets the progress variant.
        if (!this.adapter.getData().isEmpty() || this.holder.status == 4) {
            RxSchedulers.applySchedulersWithCallback(compose, this).subscribe(mediaListObserver);
        } else {
            RxSchedulers.applySchedulersWithProgress(compose, this).subscribe(mediaListObserver);
        }
    }

    @Override
    public View getRootView() {
        // Returns clRoot rather than the binding's FrameLayout root.
        return ((WhatsDeleteBinding) this.binding).clRoot;
    }

    @Override
    public void onEvent2(String action, Intent intent) {
        AppLog.logInfo(d_2.q("", "") + action);
        if (d_2.q("", "").equals(action)) {
            // The parcelable extra is acted on only when it is a LorreTroMediaBean; other
            // VideoSource types are ignored.
            VideoSource videoSource = (VideoSource) intent.getParcelableExtra(d_2.q("", ""));
            if (videoSource instanceof LorreTroMediaBean) {
                List<LorreTroMediaBean> data = this.adapter.getData();
                int position = -1;
                int index = 0;
                // Finds the first row whose fileName equals the preview name, and a null name
                // never matches. With rows a, b, c and the name b, position becomes 1.
                while (true) {
                    if (index >= data.size()) {
                        break;
                    } else if (videoSource.getVideoPreviewName() == null || !videoSource.getVideoPreviewName().equals(data.get(index).fileName)) {
                        index++;
                    } else {
                        position = index;
                        break;
                    }
                }
                // position stays -1 when no row matches, and then no scroll happens.
                if (position != -1) {
                    ((WhatsDeleteBinding) this.binding).recyclerView.scrollToPosition(position);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == ((WhatsDeleteBinding) this.binding).flDelete) {
            // The dialog listener receives this live selectedBeans list, not a copy, and the
            // deletion later empties it.
            List<LorreTroMediaBean> list = this.adapter.selectedBeans;
            // With nothing selected, the button does nothing.
            if (CommonUtils.isNullOrEmpty(list)) {
                return;
            }
            CommonDialog.CommonDialogParams commonDialogParams = new CommonDialog.CommonDialogParams(requireActivity());
            commonDialogParams.title = getString(2131886838);
            commonDialogParams.leftText = getString(2131886112);
            commonDialogParams.rightText = getString(2131886193);
            // The dialog's click listener does the deletion and passes the same list on to
            // RemoveItemsObserver.
            commonDialogParams.clickListener = new DeleteConfirmListener(this, list);
            new CommonDialog(commonDialogParams).show();
        } else if (view != ((WhatsDeleteBinding) this.binding).flDownload) {
        } else {
            // Any view other than the two buttons falls into the empty branch above and is
            // ignored; the download path also returns early when the adapter is missing.
            LorreTroMediaListAdapter lorreTroMediaListAdapter = this.adapter;
            if (lorreTroMediaListAdapter == null) {
                return;
            }
            List<LorreTroMediaBean> list2 = lorreTroMediaListAdapter.selectedBeans;
            if (CommonUtils.isNullOrEmpty(list2)) {
                return;
            }
            // The save runs as a map step on one seed item through the callback scheduler, and its
            // Boolean result goes to DeleteResultObserver.
            RxSchedulers.applySchedulersWithCallback(Observable.just((Object) "").map(new SaveDeletedMediaFunction(requireContext(), list2)), this).subscribe(new DeleteResultObserver(this));
        }
    }
}
