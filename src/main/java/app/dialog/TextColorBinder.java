/*
 * Applies night or day colors to a GuideWebHowToUse3Binding. Titles get full white or black, while
 * the labels and feedback line get the 60% variants. Both step labels are rebuilt through
 * WebHowToUseDialog.buildStepLabel with the theme's color.
 */
package app.dialog;

import app.binding.GuideWebHowToUse3Binding;
import app.compat.ColorCompat;
import app.style.ColorApplier;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Recolors a how-to-use page for night or day.
 */
public class TextColorBinder implements ColorApplier<GuideWebHowToUse3Binding> {

    public final WebHowToUseDialog fragment;
    /**
     * Step label text is set on this stored binding, while colors go to the layout argument. The
     * two differ only if a caller passes different objects.
     */
    public final GuideWebHowToUse3Binding binding;

    public TextColorBinder(WebHowToUseDialog fragment, GuideWebHowToUse3Binding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void applyDark(GuideWebHowToUse3Binding layout) {
        GuideWebHowToUse3Binding binding = layout;
        int color = ColorCompat.getColor(fragment.context, R.color.white);
        binding.tvContentTitle.setTextColor(color);
        int colorLable = ColorCompat.getColor(fragment.context, R.color.white_60);
        binding.tvLabel1.setTextColor(colorLable);
        binding.tvLabel2.setTextColor(colorLable);
        binding.tvContent2Title.setTextColor(ColorCompat.getColor(fragment.context, R.color.white));
        // setText replaces the label text after its color was set above. The numeric argument is
        // passed unchanged, along with the color resource for this theme.
        this.binding.tvLabel1.setText(WebHowToUseDialog.buildStepLabel(fragment, 2131886770, R.color.white));
        this.binding.tvLabel2.setText(WebHowToUseDialog.buildStepLabel(fragment, 2131886771, R.color.white));
        binding.tvFeedbackSuggestion.setTextColor(ColorCompat.getColor(fragment.context, R.color.white_60));

    }

    @Override
    public void applyLight(GuideWebHowToUse3Binding layout) {
        GuideWebHowToUse3Binding binding = layout;
        int color = ColorCompat.getColor(fragment.context, R.color.black);
        binding.tvContentTitle.setTextColor(color);
        int colorLable = ColorCompat.getColor(fragment.context, R.color.black_60);
        binding.tvLabel1.setTextColor(colorLable);
        binding.tvLabel2.setTextColor(colorLable);
        binding.tvContent2Title.setTextColor(ColorCompat.getColor(fragment.context, R.color.black));
        // Mirrors applyDark, with black and black_60 in place of white and white_60.
        this.binding.tvLabel1.setText(WebHowToUseDialog.buildStepLabel(fragment, 2131886770, R.color.black));
        this.binding.tvLabel2.setText(WebHowToUseDialog.buildStepLabel(fragment, 2131886771, R.color.black));
        binding.tvFeedbackSuggestion.setTextColor(ColorCompat.getColor(fragment.context, R.color.black_60));
    }
}
