/*
 * Extends ImageSavedFileAdapter for videos: bindItem adds a play icon shown only outside edit
 * mode, and handleItemClick toggles selection in edit mode or opens the video preview otherwise.
 * Selection goes through the inherited addSelected and removeSelected, so each item's isSelect
 * flag mirrors its membership in selectedItems.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.view.View;

import app.binding.SavedFileItemBinding;

import java.util.ArrayList;

import callback.SaveFilesListener;

import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class VideoSavedFileAdapter extends ImageSavedFileAdapter {

    public VideoSavedFileAdapter(SaveFilesListener listener) {
        super(listener);
    }

    @Override
    public void bindItem(BaseBindingViewHolder<SavedFileItemBinding> holder, SavedFileItemBinding binding, DownloadFileEntity item) {
        super.bindItem(holder, binding, item);
        // Runs after the parent binding so the play icon's state is set last for the row.
        binding.ivPlay.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void handleItemClick(BaseBindingViewHolder<SavedFileItemBinding> holder, SavedFileItemBinding binding, DownloadFileEntity item) {
        if (editMode) {
            // isSelect is flipped first and the add or remove follows it; only the edit icon and
            // border are updated here, with no shadow view.
            item.isSelect = !item.isSelect;
            if (item.isSelect) {
                addSelected(item);
            } else {
                removeSelected(item);
            }

            if (item.isSelect) {
                binding.ivEdit.setImageResource(R.drawable.ic_image_select);
            } else {
                binding.ivEdit.setImageResource(R.drawable.ic_image_unselect);
            }

            // Border is cm_dp_4 for a selected item and 0 otherwise.
            binding.ivImg.setBorderWidth(editMode && item.isSelect ? getContext().getResources().getDimension(R.dimen.cm_dp_4) : 0.0f);
        } else {
            // A copy of the list, the tapped position and 101 go to the video preview.
            VideoPreviewActivity.start(getContext(), new ArrayList<>(getData()), holder.getAbsoluteAdapterPosition(), 101);
        }
    }
}
