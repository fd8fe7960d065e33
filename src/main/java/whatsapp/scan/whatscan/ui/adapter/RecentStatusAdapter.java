/*
 * Binds recent status items into rows built from item_recent_status, each with a Glide-loaded
 * thumbnail plus download and share buttons, and supports a multi-select edit mode. setEditMode
 * changes the mode and rebinds every row, so convertBinding decides how a row looks in each mode,
 * while onImageClick toggles one row in place without a rebind. addSelected and onImageClick keep
 * selectedItems in step with each item's selected flag, and every selection change calls
 * updateToolbar on the listener cast to RecentStatusFragment, so the listener must be that
 * fragment. Outside edit mode a tap opens the image preview at the tapped position.
 */
package whatsapp.scan.whatscan.ui.adapter;

import recentstatus.RecentStatusFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.counter.StatusItem;

import com.bumptech.glide.Glide;

import app.binding.RecentStatusItemBinding;

import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import function.ObservableFunction;

import app.ui.feedback.DownloadStatusObserver;
import app.ui.feedback.TypedLongClickListener;

import lifecycle2.FragmentManagerProvider;

import app.rx.RxSchedulers;

import callback.MediaSelectionCallback;
import callback.RecentStatusListener;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.ShareUtil;
import whatsapp.scan.whatscan.view.RoundRectImageView;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class RecentStatusAdapter extends BaseAdapter<StatusItem, RecentStatusItemBinding> implements MediaSelectionCallback {

    /**
     * True while rows are in multi-select mode; convertBinding and onImageClick branch on it, and
     * the video subclass reads it to hide the play icon.
     */
    public boolean editMode;

    public final RecentStatusListener listener;

    /**
     * Items chosen in edit mode; addSelected skips items already present, and leaving edit mode
     * empties the list together with every item's selected flag.
     */
    public List<StatusItem> selectedItems;

    public RecentStatusAdapter(RecentStatusListener listener) {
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
        // The rebind runs even when the list is empty, so every visible row redraws its buttons
        // and selection marks for the new mode.
        notifyDataSetChanged();
    }

    @Override
    public RecentStatusItemBinding createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so the view is attached
        // to parent only when the caller asks for it.
        View root = inflater.inflate(R.layout.item_recent_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // i tracks the id of the view being looked up, for the error message below
        int i = R.id.fl_download;
        // Each lookup is tried in turn, with i moved to the next id just before it, so the first
        // null result stops the chain and the exception below names that view; only when all eight
        // are found is the binding built.
        FrameLayout flDownload = (FrameLayout) CommonUtils.findViewInChildren(root, R.id.fl_download);
        if (flDownload != null) {
            i = R.id.fl_share;
            FrameLayout flShare = (FrameLayout) CommonUtils.findViewInChildren(root, R.id.fl_share);
            if (flShare != null) {
                i = R.id.iv_download;
                ImageView ivDownload = (ImageView) CommonUtils.findViewInChildren(root, R.id.iv_download);
                if (ivDownload != null) {
                    i = R.id.iv_edit;
                    ImageView ivEdit = (ImageView) CommonUtils.findViewInChildren(root, R.id.iv_edit);
                    if (ivEdit != null) {
                        i = R.id.iv_img;
                        RoundRectImageView ivImg = (RoundRectImageView) CommonUtils.findViewInChildren(root, R.id.iv_img);
                        if (ivImg != null) {
                            i = R.id.iv_img_border;
                            RoundRectImageView ivImgBorder = (RoundRectImageView) CommonUtils.findViewInChildren(root, R.id.iv_img_border);
                            if (ivImgBorder != null) {
                                i = R.id.iv_play;
                                ImageView ivPlay = (ImageView) CommonUtils.findViewInChildren(root, R.id.iv_play);
                                if (ivPlay != null) {
                                    i = R.id.iv_shadow;
                                    RoundRectImageView ivShadow = (RoundRectImageView) CommonUtils.findViewInChildren(root, R.id.iv_shadow);
                                    if (ivShadow != null) {
                                        // root is cast to ConstraintLayout, so the layout's root
                                        // element must be one.
                                        return new RecentStatusItemBinding((ConstraintLayout) root, flDownload, flShare, ivDownload, ivEdit, ivImg, ivImgBorder, ivPlay, ivShadow);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message ends with the resource name of the view
        // that was not found.
        throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pBmgWSRA6IA==", "DeRGr6TY").concat(root.getResources().getResourceName(i)));
    }

    public void addSelected(StatusItem item) {
        // An item already in the list returns before updateToolbar, so a repeated add has no
        // effect.
        if (selectedItems.contains(item)) {
            return;
        }
        selectedItems.add(item);
        ((RecentStatusFragment) listener).updateToolbar();
    }

    @Override
    public void convertBinding(BaseBindingViewHolder<RecentStatusItemBinding> holder, RecentStatusItemBinding binding, StatusItem item) {
        // Glide loads the thumbnail from item.uri into ivImg on every bind, replacing whatever a
        // recycled row showed before.
        Glide.with(getContext())
                .load(item.uri)
                .into(binding.ivImg);

        // In edit mode taps toggle selection straight away with no debounce; outside it taps go
        // through DebouncedClickListener2 before opening the preview.
        if (editMode) {
            binding.rootView.setOnClickListener(v -> onImageClick(holder, binding, item));
        } else {
            binding.rootView.setOnClickListener(new DebouncedClickListener2() {
                @Override
                public void onDebouncedClick(View v) {
                    onImageClick(holder, binding, item);
                }
            });
        }

        binding.flDownload.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // Taps on an already downloaded item do nothing. getContext() must implement
                // FragmentManagerProvider for the scheduler call.
                if (!item.saved) {
                    // The item is wrapped in an Observable, mapped by ObservableFunction built
                    // with this adapter and 15, run through applySchedulersWithCallback, and its
                    // result goes to DownloadStatusObserver with the item and binding. The
                    // analytics event below is logged as soon as this work is subscribed, not when
                    // the download finishes.
                    RxSchedulers.applySchedulersWithCallback(Observable.just(item).map(new ObservableFunction(RecentStatusAdapter.this, 15)), (FragmentManagerProvider) getContext())
                            .subscribe(new DownloadStatusObserver(RecentStatusAdapter.this, item, binding));
                    AnalyticsUtils.logEvent(getContext(),
                            androidx.window.layout.d_2.q("HHRTdANzSmEEZSRfJGEKZQ==", "Z1M86piA"),
                            androidx.window.layout.d_2.q("C29FbhpvWGQtYzppN2s=", "AVzNiGh4"));
                }
            }
        });

        binding.flShare.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                ShareUtil.shareUri(getContext(), item.uri);
                AnalyticsUtils.logEvent(getContext(),
                        androidx.window.layout.d_2.q("OnQldDhzOmE5ZSRfOWE_ZQ==", "hMIDMI9D"),
                        androidx.window.layout.d_2.q("HWgScjQxKGMkaShr", "r6iEo0Bm"));
            }
        });

        binding.rootView.setOnLongClickListener(new TypedLongClickListener(this, item, 1));
        binding.flShare.setVisibility(editMode ? View.GONE : View.VISIBLE);

        // A saved item keeps its download button visible with the success icon even in edit mode;
        // an unsaved one hides the button in edit mode and shows the plain download icon
        // otherwise.
        if (item.saved) {
            binding.flDownload.setVisibility(View.VISIBLE);
            binding.ivDownload.setImageResource(R.drawable.ic_img_download_successful);
        } else {
            binding.flDownload.setVisibility(editMode ? View.GONE : View.VISIBLE);
            binding.ivDownload.setImageResource(R.drawable.ic_img_download);
        }

        if (editMode) {
            binding.ivEdit.setVisibility(View.VISIBLE);
        } else {
            binding.ivEdit.setVisibility(View.GONE);
        }

        // Shadow and border overlay show only for a selected item in edit mode; both are set on
        // every bind because a recycled row may still carry a previous item's state.
        int visibility = (editMode && item.selected) ? View.VISIBLE : View.GONE;
        binding.ivShadow.setVisibility(visibility);
        binding.ivImgBorder.setVisibility(visibility);

        // ivEdit is hidden outside edit mode, so its icon is only chosen when it is shown.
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
        // edit mode; every other row, and every row outside edit mode, gets 0.
        binding.rootView.setPadding(0, 0, 0, (!editMode || !isLastItem) ? 0 : (int) getContext().getResources().getDimension(R.dimen.cm_dp_72));
    }

    /**
     * In edit mode this flips the item's flag, syncs selectedItems and the toolbar, then updates
     * this row's icon, overlay and border directly instead of rebinding the list.
     */
    public void onImageClick(BaseBindingViewHolder<RecentStatusItemBinding> holder, RecentStatusItemBinding binding, StatusItem item) {
        if (editMode) {
            item.selected = !item.selected;
            if (item.selected) {
                addSelected(item);
            } else {
                selectedItems.remove(item);
                ((RecentStatusFragment) listener).updateToolbar();
            }

            if (item.selected) {
                binding.ivEdit.setImageResource(R.drawable.ic_image_select);
            } else {
                binding.ivEdit.setImageResource(R.drawable.ic_image_unselect);
            }

            int visibility = item.selected ? View.VISIBLE : View.GONE;
            binding.ivShadow.setVisibility(visibility);
            binding.ivImgBorder.setVisibility(visibility);

            // Border is cm_dp_4 for a selected item and 0 otherwise.
            binding.ivImg.setBorderWidth(editMode && item.selected ? getContext().getResources().getDimension(R.dimen.cm_dp_4) : 0.0f);
        } else {
            // Outside edit mode the preview gets a copy of the current list, so later changes to
            // the adapter data do not alter what it received, plus the tapped position and 102.
            ImagePreviewActivity.start(getContext(), new ArrayList<>(getData()), holder.getAbsoluteAdapterPosition(), 102);
        }
    }
}
