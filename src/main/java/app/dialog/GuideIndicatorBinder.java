package app.dialog;

import android.view.View;

import app.binding.GuideBinding;
import app.bindingcore.BoundLayout;
import app.compat.ColorCompat;
import app.theme.ColorApplier;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Colors a guide page's title and marks the selected indicator. selected is compared by identity,
 * so a view from another binding leaves both unselected.
 */
public class GuideIndicatorBinder implements ColorApplier {
    public final WebHowToUseDialog fragment;
    public final View selected;

    public GuideIndicatorBinder(WebHowToUseDialog fragment, View selected) {
        this.fragment = fragment;
        this.selected = selected;
    }

    @Override
    public void applyNightTheme(BoundLayout layout) {
        // A layout that is not a GuideBinding throws on this cast.
        GuideBinding binding = (GuideBinding) layout;
        binding.titleView.setTextColor(ColorCompat.getColor(fragment.context, R.color.white));
        if (selected == binding.firstIndicator) {
            binding.firstIndicator.setImageResource(R.drawable.shape_guide_bottom_progress_select_night);
        } else {
            binding.firstIndicator.setImageResource(R.drawable.shape_guide_bottom_progress_unselect_night);
        }
        if (selected == binding.secondIndicator) {
            binding.secondIndicator.setImageResource(R.drawable.shape_guide_bottom_progress_select_night);
        } else {
            binding.secondIndicator.setImageResource(R.drawable.shape_guide_bottom_progress_unselect_night);
        }
    }

    /**
     * Mirrors applyNightTheme with the day drawables.
     */
    @Override
    public void applyDayTheme(BoundLayout layout) {
        GuideBinding binding = (GuideBinding) layout;
        binding.titleView.setTextColor(ColorCompat.getColor(fragment.context, R.color.black));
        if (selected == binding.firstIndicator) {
            binding.firstIndicator.setImageResource(R.drawable.shape_guide_bottom_progress_select);
        } else {
            binding.firstIndicator.setImageResource(R.drawable.shape_guide_bottom_progress_unselect);
        }
        if (selected == binding.secondIndicator) {
            binding.secondIndicator.setImageResource(R.drawable.shape_guide_bottom_progress_select);
        } else {
            binding.secondIndicator.setImageResource(R.drawable.shape_guide_bottom_progress_unselect);
        }
    }
}
