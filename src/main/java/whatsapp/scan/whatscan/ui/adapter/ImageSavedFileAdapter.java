/*
 * Renders saved image files as thumbnail tiles with share and delete actions, and in multi-select
 * edit mode turns each tile into a selectable cell. createBinding gathers seven child views into a
 * SavedFileItemBinding, and convertBinding forwards to bindItem. bindItem loads the thumbnail with
 * Glide and installs handlers according to the inherited editMode flag. handleItemClick is the
 * tile tap: in edit mode it flips isSelect, updates the inherited selection set and repaints the
 * mark and border; otherwise it opens ImagePreviewActivity over a copy of all items.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.window.layout.d_2;

import app.binding.SavedFileItemBinding;

import callback.SaveFilesListener;

import com.bumptech.glide.Glide;

import app.util2.CommonUtils;

import app.dialog.CommonDialog;

import java.io.File;
import java.util.ArrayList;

import app.ui.feedback.ConfirmDialogClick;
import app.ui.feedback.ItemClickAction;
import app.ui.feedback.ItemLongClickListener;

import h2.a_2;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.ShareUtil;
import whatsapp.scan.whatscan.view.RoundRectImageView;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class ImageSavedFileAdapter extends SaveFilesAdapter {

    public ImageSavedFileAdapter(SaveFilesListener listener) {
        super(listener);
    }

    @Override
    public a_2 createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View itemView = inflater.inflate(R.layout.item_saved_files_img, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.fl_delete;
        // Lookups follow the binding constructor's order, and missingId always holds the id about
        // to be searched, so a missing iv_play produces a message naming iv_play.
        FrameLayout flDelete = (FrameLayout) CommonUtils.findChildViewById(itemView, R.id.fl_delete);
        if (flDelete != null) {
            missingId = R.id.fl_share;
            FrameLayout flShare = (FrameLayout) CommonUtils.findChildViewById(itemView, R.id.fl_share);
            if (flShare != null) {
                missingId = R.id.iv_delete;
                ImageView ivDelete = (ImageView) CommonUtils.findChildViewById(itemView, R.id.iv_delete);
                if (ivDelete != null) {
                    missingId = R.id.iv_edit;
                    ImageView ivEdit = (ImageView) CommonUtils.findChildViewById(itemView, R.id.iv_edit);
                    if (ivEdit != null) {
                        missingId = R.id.iv_img;
                        RoundRectImageView ivImg = (RoundRectImageView) CommonUtils.findChildViewById(itemView, R.id.iv_img);
                        if (ivImg != null) {
                            missingId = R.id.iv_play;
                            ImageView ivPlay = (ImageView) CommonUtils.findChildViewById(itemView, R.id.iv_play);
                            if (ivPlay != null) {
                                missingId = R.id.iv_shadow;
                                RoundRectImageView ivShadow = (RoundRectImageView) CommonUtils.findChildViewById(itemView, R.id.iv_shadow);
                                if (ivShadow != null) {
                                    return new SavedFileItemBinding((ConstraintLayout) itemView, flDelete, flShare, ivDelete, ivEdit, ivImg,
                                            ivPlay, ivShadow);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException(d_2.q("", "")
                .concat(resourceName));
    }

    @Override
    public void convertBinding(BaseAdapter.BaseBindingViewHolder holder, a_2 binding, Object item) {
        // Casts the untyped arguments once so bindItem can work with concrete types.
        bindItem(holder, (SavedFileItemBinding) binding, (DownloadFileEntity) item);
    }

    public void bindItem(BaseAdapter.BaseBindingViewHolder<SavedFileItemBinding> holder, SavedFileItemBinding binding, DownloadFileEntity item) {
        // The thumbnail is loaded from filePath through Glide on every bind.
        Glide.with(getContext()).asDrawable().load(new File(item.filePath)).into(binding.imageView);

        // In edit mode the tap goes to ItemClickAction; in browse mode a debounced listener calls
        // handleItemClick, which opens the preview.
        if (editMode) {
            binding.root.setOnClickListener(new ItemClickAction(this, holder, binding, item));
        } else {
            binding.root.setOnClickListener(new DebouncedClickListener2() {
                @Override
                public void onDebouncedClick(View v) {
                    handleItemClick(holder, binding, item);
                }
            });
        }
        // Delete asks for confirmation first. The dialog's texts come from string resources, and
        // its click listener is a ConfirmDialogClick holding this adapter, the holder and the
        // item.
        binding.flDelete.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                CommonDialog.CommonDialogParams builder = new CommonDialog.CommonDialogParams(getContext());
                builder.title = getContext().getString(2131886838);
                builder.leftText = getContext().getString(2131886112);
                String positiveText = getContext().getString(2131886193);
                ConfirmDialogClick confirmClick = new ConfirmDialogClick(ImageSavedFileAdapter.this, holder, item);
                builder.rightText = positiveText;
                builder.clickListener = confirmClick;
                new CommonDialog(builder).show();
            }
        });
        binding.flShare.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // Shares the file at filePath through ShareUtil, then logs an analytics event.
                ShareUtil.shareFile(getContext(), new File(item.filePath));
                AnalyticsUtils.logEvent(getContext(), d_2.q("", ""), d_2.q("", ""));
            }
        });

        // The long press is wired in both modes.
        binding.root.setOnLongClickListener(new ItemLongClickListener(this, item));

        // In edit mode the share and delete buttons are hidden and deleteIcon appears as the
        // selection mark; the shadow overlay and the cm_dp_4 border appear only for selected
        // items. Every visibility is set in both modes because recycled tiles keep what the
        // previous item left.
        binding.flShare.setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.flDelete.setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.deleteIcon.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.shadowView.setVisibility(editMode && item.isSelect ? View.VISIBLE : View.GONE);
        binding.imageView.setBorderWidth(editMode && item.isSelect ? getContext().getResources().getDimension(R.dimen.cm_dp_4) : 0);
        // Outside edit mode deleteIcon is hidden, so its drawable is left as it was.
        if (editMode) {
            binding.deleteIcon.setImageResource(item.isSelect ? R.drawable.ic_image_select : R.drawable.ic_image_unselect);
        }

        // Extra cm_dp_72 bottom padding goes only to the final tile in edit mode; all other binds
        // reset it to zero.
        boolean isLast = holder.getLayoutPosition() == getData().size() - 1;
        binding.root.setPadding(0, 0, 0, editMode && isLast ? (int) getContext().getResources().getDimension(R.dimen.cm_dp_72) : 0);

    }

    /**
     * The edit branch updates this tile's mark and border in place without a rebind.
     */
    public void handleItemClick(BaseAdapter.BaseBindingViewHolder<SavedFileItemBinding> holder, SavedFileItemBinding binding, DownloadFileEntity item) {
        if (editMode) {
            item.isSelect = !item.isSelect;
            if (item.isSelect) {
                addSelected(item);
            } else {
                removeSelected(item);
            }
            binding.deleteIcon.setImageResource(item.isSelect ? R.drawable.ic_image_select : R.drawable.ic_image_unselect);
            binding.imageView.setBorderWidth(editMode && item.isSelect ? getContext().getResources().getDimension(R.dimen.cm_dp_4) : 0);
        } else {
            // The preview receives a copy of the whole data list and the holder's absolute
            // position, so it opens at the tapped image.
            ImagePreviewActivity.start(getContext(), new ArrayList<>(getData()), holder.getAbsoluteAdapterPosition(), 101);

        }
    }

}
