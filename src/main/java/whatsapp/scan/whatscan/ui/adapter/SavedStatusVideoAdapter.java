/*
 * Reuses the saved status row for videos, adding a play icon shown only outside edit mode.
 * Edit-mode taps toggle selection with the same steps as the parent, while other taps open the
 * video preview with a copy of the list, the tapped position and 103.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.view.View;

import app.counter.StatusItem;

import app.binding.SavedStatusItemBinding;

import java.util.ArrayList;

import callback.SavedStatusListener;

import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class SavedStatusVideoAdapter extends SavedStatusAdapter {

    public SavedStatusVideoAdapter(SavedStatusListener listener) {
        super(listener);
    }

    @Override
    public void convertBinding(BaseBindingViewHolder<SavedStatusItemBinding> holder, SavedStatusItemBinding binding, StatusItem item) {
        super.convertBinding(holder, binding, item);
        // The parent never sets ivPlay, so this line alone decides the play icon for each bound
        // row.
        binding.ivPlay.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onImageClick(BaseBindingViewHolder<SavedStatusItemBinding> holder, SavedStatusItemBinding binding, StatusItem item) {
        if (editMode) {
            // The flag is flipped before add or remove so the selection list follows the new
            // state.
            item.selected = !item.selected;
            if (item.selected) {
                addSelected(item);
            } else {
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
            // Unlike the parent, a non-edit tap opens the video preview; the arguments are
            // otherwise the same.
            VideoPreviewActivity.start(getContext(), new ArrayList<>(getData()), holder.getAbsoluteAdapterPosition(), 103);
        }
    }
}
