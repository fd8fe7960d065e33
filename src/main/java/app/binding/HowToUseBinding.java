/*
 * Holds a scrolling how-to page: three content rows with their texts, two images, a
 * ConstraintLayout Group, and a feedback suggestion row with its text. The constructor stores each
 * once, and b() returns the NestedScrollView root. The class is not final, and
 * GuideWebHowToUseBinding extends it to reuse the same fields for another layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import h2.a_2;

/** Views of guide_web_how_to_use_1 (HowToUseFragment looks them up). */
public class HowToUseBinding implements a_2 {
    public final NestedScrollView root;
    public final LinearLayout feedbackSuggestion;
    /**
     * A constraint Group sets visibility and elevation on all the views it references at once;
     * which views those are is set in the layout, not here.
     */
    public final Group gpView;
    public final ImageView ivImg1;
    public final ImageView ivImg2;
    public final LinearLayoutCompat llContent1;
    public final LinearLayoutCompat llContent2;
    public final LinearLayoutCompat llContent3;
    public final TextView tvContent1;
    public final TextView tvContent2;
    public final TextView tvContent3;
    public final TextView tvFeedbackSuggestion;

    /**
     * Many parameters share a type (three LinearLayoutCompat and four TextViews), so callers and
     * the subclass must pass them in exactly this order.
     */
    public HowToUseBinding(NestedScrollView root, LinearLayout feedbackSuggestion, Group gpView, ImageView ivImg1,
                           ImageView ivImg2, LinearLayoutCompat llContent1, LinearLayoutCompat llContent2,
                           LinearLayoutCompat llContent3, TextView tvContent1, TextView tvContent2,
                           TextView tvContent3, TextView tvFeedbackSuggestion) {
        this.root = root;
        this.feedbackSuggestion = feedbackSuggestion;
        this.gpView = gpView;
        this.ivImg1 = ivImg1;
        this.ivImg2 = ivImg2;
        this.llContent1 = llContent1;
        this.llContent2 = llContent2;
        this.llContent3 = llContent3;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvFeedbackSuggestion = tvFeedbackSuggestion;
    }

    /**
     * Also serves GuideWebHowToUseBinding, which does not override it.
     */
    @Override
    public View b() {
        return root;
    }
}
