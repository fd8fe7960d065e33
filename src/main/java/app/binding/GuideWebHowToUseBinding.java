/*
 * Reuses HowToUseBinding for a second layout with the same views. The constructor passes its
 * twelve arguments straight to the superclass in the same order, so every field and b() come from
 * there.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

/** Views of guide_web_how_to_use_2 (WebGuideFragment): the same set as guide_web_how_to_use_1. */
public final class GuideWebHowToUseBinding extends HowToUseBinding {
    public GuideWebHowToUseBinding(NestedScrollView root, LinearLayout feedbackSuggestion, Group gpView, ImageView ivImg1,
                                   ImageView ivImg2, LinearLayoutCompat llContent1, LinearLayoutCompat llContent2,
                                   LinearLayoutCompat llContent3, TextView tvContent1, TextView tvContent2,
                                   TextView tvContent3, TextView tvFeedbackSuggestion) {
        // Arguments must keep the superclass's order: two ImageViews, three LinearLayoutCompat and
        // four TextViews share types, so a swap would still compile.
        super(root, feedbackSuggestion, gpView, ivImg1, ivImg2, llContent1, llContent2, llContent3,
                tvContent1, tvContent2, tvContent3, tvFeedbackSuggestion);
    }
}
