/*
 * Holds the views of an FAQ screen as public final references, so callers reach them without
 * searching the layout. There are five numbered groups, each a container, an arrow image, a title
 * text and a content text, plus a title-bar binding, a feedback frame and a scroll view. The
 * constructor only stores its twenty-four arguments. It does no null check, cast or search, so
 * whoever builds it must pass views already found in the inflated layout. b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import h2.a_2;

/** activity_whats_delete_faq: five collapsible answers and the feedback link. */
public final class LorreTroFaqBinding implements a_2 {
    public final LinearLayoutCompat root;
    /**
     * The cl, ivArrowFaq, tvAmbContent and tvFaqTitle fields each come in five, numbered 1 to 5.
     * The constructor stores each argument in the field with the same number, with no reordering.
     */
    public final ConstraintLayout clFaq1;
    public final ConstraintLayout clFaq2;
    public final ConstraintLayout clFaq3;
    public final ConstraintLayout clFaq4;
    public final ConstraintLayout clFaq5;
    /**
     * A nested binding rather than a view, stored exactly as passed; the title bar's own views are
     * reached through its fields.
     */
    public final TitleBarBinding commonTitle;
    public final FrameLayout flFeedback;
    public final AppCompatImageView ivArrowFaq1;
    public final AppCompatImageView ivArrowFaq2;
    public final AppCompatImageView ivArrowFaq3;
    public final AppCompatImageView ivArrowFaq4;
    public final AppCompatImageView ivArrowFaq5;
    public final NestedScrollView scrollView;
    public final AppCompatTextView tvAmbContent1;
    public final AppCompatTextView tvAmbContent2;
    public final AppCompatTextView tvAmbContent3;
    public final AppCompatTextView tvAmbContent4;
    public final AppCompatTextView tvAmbContent5;
    public final AppCompatTextView tvFaqTitle1;
    public final AppCompatTextView tvFaqTitle2;
    public final AppCompatTextView tvFaqTitle3;
    public final AppCompatTextView tvFaqTitle4;
    public final AppCompatTextView tvFaqTitle5;

    /**
     * Parameter order matches field order exactly. Many of the twenty-four parameters share a
     * type, so swapping two ConstraintLayout or AppCompatTextView arguments still compiles but
     * binds the wrong views; callers must keep this order.
     */
    public LorreTroFaqBinding(LinearLayoutCompat root,
                              ConstraintLayout clFaq1,
                              ConstraintLayout clFaq2,
                              ConstraintLayout clFaq3,
                              ConstraintLayout clFaq4,
                              ConstraintLayout clFaq5,
                              TitleBarBinding commonTitle,
                              FrameLayout flFeedback,
                              AppCompatImageView ivArrowFaq1,
                              AppCompatImageView ivArrowFaq2,
                              AppCompatImageView ivArrowFaq3,
                              AppCompatImageView ivArrowFaq4,
                              AppCompatImageView ivArrowFaq5,
                              NestedScrollView scrollView,
                              AppCompatTextView tvAmbContent1,
                              AppCompatTextView tvAmbContent2,
                              AppCompatTextView tvAmbContent3,
                              AppCompatTextView tvAmbContent4,
                              AppCompatTextView tvAmbContent5,
                              AppCompatTextView tvFaqTitle1,
                              AppCompatTextView tvFaqTitle2,
                              AppCompatTextView tvFaqTitle3,
                              AppCompatTextView tvFaqTitle4,
                              AppCompatTextView tvFaqTitle5) {
        this.root = root;
        this.clFaq1 = clFaq1;
        this.clFaq2 = clFaq2;
        this.clFaq3 = clFaq3;
        this.clFaq4 = clFaq4;
        this.clFaq5 = clFaq5;
        this.commonTitle = commonTitle;
        this.flFeedback = flFeedback;
        this.ivArrowFaq1 = ivArrowFaq1;
        this.ivArrowFaq2 = ivArrowFaq2;
        this.ivArrowFaq3 = ivArrowFaq3;
        this.ivArrowFaq4 = ivArrowFaq4;
        this.ivArrowFaq5 = ivArrowFaq5;
        this.scrollView = scrollView;
        this.tvAmbContent1 = tvAmbContent1;
        this.tvAmbContent2 = tvAmbContent2;
        this.tvAmbContent3 = tvAmbContent3;
        this.tvAmbContent4 = tvAmbContent4;
        this.tvAmbContent5 = tvAmbContent5;
        this.tvFaqTitle1 = tvFaqTitle1;
        this.tvFaqTitle2 = tvFaqTitle2;
        this.tvFaqTitle3 = tvFaqTitle3;
        this.tvFaqTitle4 = tvFaqTitle4;
        this.tvFaqTitle5 = tvFaqTitle5;
    }

    /**
     * Returns the LinearLayoutCompat passed as root, the one view this binding gives back through
     * b().
     */
    @Override
    public View b() {
        return root;
    }
}
