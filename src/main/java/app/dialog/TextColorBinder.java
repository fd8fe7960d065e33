package app.dialog;

import app.binding.ColorBinding;
import app.bindingcore.BoundLayout;
import app.compat.ColorCompat;
import app.theme.ColorApplier;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Recolors a how-to-use page for night or day. The layout passed in must be a ColorBinding or the
 * cast throws.
 */
public class TextColorBinder implements ColorApplier {

    public final WebHowToUseDialog fragment;
    public final ColorBinding binding;

    public TextColorBinder(WebHowToUseDialog fragment, ColorBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void applyNightTheme(BoundLayout layout) {
        ColorBinding binding = (ColorBinding) layout;
        int color = ColorCompat.getColor(fragment.context, R.color.white);
        binding.titleView.setTextColor(color);
        int colorLable = ColorCompat.getColor(fragment.context, R.color.white_60);
        binding.firstLabel.setTextColor(colorLable);
        binding.secondLabel.setTextColor(colorLable);
        binding.contentText.setTextColor(ColorCompat.getColor(fragment.context, R.color.white));
        // Step label text goes to the binding fixed at construction, not to the layout passed in.
        // If they differ, the colors and the text land on different views.
        this.binding.firstLabel.setText(WebHowToUseDialog.buildStepLabel(fragment, 2131886770, R.color.white));
        this.binding.secondLabel.setText(WebHowToUseDialog.buildStepLabel(fragment, 2131886771, R.color.white));
        binding.footerText.setTextColor(ColorCompat.getColor(fragment.context, R.color.white_60));

    }

    /**
     * Mirrors applyNightTheme with black tones in place of white.
     */
    @Override
    public void applyDayTheme(BoundLayout layout) {
        ColorBinding binding = (ColorBinding) layout;
        int color = ColorCompat.getColor(fragment.context, R.color.black);
        binding.titleView.setTextColor(color);
        int colorLable = ColorCompat.getColor(fragment.context, R.color.black_60);
        binding.firstLabel.setTextColor(colorLable);
        binding.secondLabel.setTextColor(colorLable);
        binding.contentText.setTextColor(ColorCompat.getColor(fragment.context, R.color.black));
        this.binding.firstLabel.setText(WebHowToUseDialog.buildStepLabel(fragment, 2131886770, R.color.black));
        this.binding.secondLabel.setText(WebHowToUseDialog.buildStepLabel(fragment, 2131886771, R.color.black));
        binding.footerText.setTextColor(ColorCompat.getColor(fragment.context, R.color.black_60));
    }
}
