/*
 * Recolors a two-dot guide indicator and its title for the night or day theme. A dot is drawn as
 * selected only if it is the same View object passed in at construction.
 */
package app.dialog;

import android.view.View;

import app.binding.GuideBinding;
import app.compat.ColorCompat;
import app.style.ColorApplier;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class GuideIndicatorBinder implements ColorApplier<GuideBinding> {
    public final WebHowToUseDialog fragment;
    /**
     * Compared by reference, so a view that is neither dot leaves both dots unselected.
     */
    public final View selected;

    public GuideIndicatorBinder(WebHowToUseDialog fragment, View selected) {
        this.fragment = fragment;
        this.selected = selected;
    }

    @Override
    public void applyDark(GuideBinding layout) {
        GuideBinding binding = layout;
        // Colors resolve against fragment.context, read at the moment the method is applied.
        binding.tvTitle.setTextColor(ColorCompat.getColor(fragment.context, R.color.white));
        if (selected == binding.ivProgress1) {
            binding.ivProgress1.setImageResource(R.drawable.shape_guide_bottom_progress_select_night);
        } else {
            binding.ivProgress1.setImageResource(R.drawable.shape_guide_bottom_progress_unselect_night);
        }
        if (selected == binding.ivProgress2) {
            binding.ivProgress2.setImageResource(R.drawable.shape_guide_bottom_progress_select_night);
        } else {
            binding.ivProgress2.setImageResource(R.drawable.shape_guide_bottom_progress_unselect_night);
        }
    }

    @Override
    public void applyLight(GuideBinding layout) {
        GuideBinding binding = layout;
        // Same selection logic as applyDark, but with the day drawables and a black title.
        binding.tvTitle.setTextColor(ColorCompat.getColor(fragment.context, R.color.black));
        if (selected == binding.ivProgress1) {
            binding.ivProgress1.setImageResource(R.drawable.shape_guide_bottom_progress_select);
        } else {
            binding.ivProgress1.setImageResource(R.drawable.shape_guide_bottom_progress_unselect);
        }
        if (selected == binding.ivProgress2) {
            binding.ivProgress2.setImageResource(R.drawable.shape_guide_bottom_progress_select);
        } else {
            binding.ivProgress2.setImageResource(R.drawable.shape_guide_bottom_progress_unselect);
        }
    }
}
