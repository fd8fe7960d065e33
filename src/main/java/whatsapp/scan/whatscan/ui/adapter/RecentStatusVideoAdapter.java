/*
 * Reuses the recent status row for videos, adding a play icon shown only outside edit mode.
 * Edit-mode taps follow the same selection steps as the parent, updating the shared selectedItems
 * and the fragment toolbar, while other taps open the video preview instead of the image one.
 */
package whatsapp.scan.whatscan.ui.adapter;

import recentstatus.RecentStatusFragment;

import android.view.View;

import app.counter.StatusItem;

import app.binding.RecentStatusItemBinding;

import java.util.ArrayList;

import callback.RecentStatusListener;

import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class RecentStatusVideoAdapter extends RecentStatusAdapter {

    public RecentStatusVideoAdapter(RecentStatusListener listener) {
        super(listener);
    }

    @Override
    public void convertBinding(BaseBindingViewHolder<RecentStatusItemBinding> holder, RecentStatusItemBinding binding, StatusItem item) {
        super.convertBinding(holder, binding, item);
        // The parent binding never sets ivPlay, so this line alone decides the play icon's
        // visibility for each bound row.
        binding.ivPlay.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onImageClick(BaseBindingViewHolder<RecentStatusItemBinding> holder, RecentStatusItemBinding binding, StatusItem item) {
        if (editMode) {
            // The flag is flipped first so the add or remove that follows matches the new state.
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

            binding.ivImg.setBorderWidth(editMode && item.selected ? getContext().getResources().getDimension(R.dimen.cm_dp_4) : 0.0f);
        } else {
            // Same arguments as the image preview: a copy of the list, the tapped position and
            // 102.
            VideoPreviewActivity.start(getContext(), new ArrayList<>(getData()), holder.getAbsoluteAdapterPosition(), 102);
        }
    }
}
