/*
 * Holds the views of a guide step: two content blocks, each with a title, a label and a content
 * text, and a feedback suggestion row with its own text. All are set once by the constructor, and
 * b() returns the root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

/** Views of guide_web_how_to_use_3, the second step of WebHowToUseDialog. */
public final class GuideWebHowToUse3Binding implements a_2 {
    public final ConstraintLayout rootView;
    /**
     * It has the same content texts as GuideStepBinding but no title, and this feedback
     * LinearLayout takes the place of the ad layout.
     */
    public final LinearLayout llFeedbackSuggestion;
    public final TextView tvContent1;
    public final TextView tvContent2;
    public final TextView tvContent2Title;
    public final TextView tvContentTitle;
    public final TextView tvFeedbackSuggestion;
    public final TextView tvLabel1;
    public final TextView tvLabel2;

    /**
     * Six TextView parameters sit side by side, so a swapped pair compiles but puts text in the
     * wrong view; keep this order.
     */
    public GuideWebHowToUse3Binding(ConstraintLayout rootView, LinearLayout llFeedbackSuggestion, TextView tvContent1,
                                    TextView tvContent2, TextView tvContent2Title, TextView tvContentTitle,
                                    TextView tvFeedbackSuggestion, TextView tvLabel1, TextView tvLabel2) {
        this.rootView = rootView;
        this.llFeedbackSuggestion = llFeedbackSuggestion;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent2Title = tvContent2Title;
        this.tvContentTitle = tvContentTitle;
        this.tvFeedbackSuggestion = tvFeedbackSuggestion;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
    }

    /**
     * Returns the root ConstraintLayout, not the feedback row.
     */
    @Override
    public View b() {
        return rootView;
    }
}
