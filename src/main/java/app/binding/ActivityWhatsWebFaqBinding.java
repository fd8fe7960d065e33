/*
 * Holds the views of a FAQ screen with three entries. Each entry is a ConstraintLayout with a
 * title, an arrow image and two content texts. There is also a title bar and a feedback frame, all
 * under a LinearLayoutCompat root. The constructor stores all eighteen views once as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class ActivityWhatsWebFaqBinding implements h2.a_2 {
    public final LinearLayoutCompat rootView;
    public final ConstraintLayout clFaq1;
    public final ConstraintLayout clFaq2;
    public final ConstraintLayout clFaq3;
    public final TitleBarBinding commonTitle;
    public final FrameLayout flFeedback;
    public final AppCompatImageView ivArrowFaq1;
    public final AppCompatImageView ivArrowFaq2;
    public final AppCompatImageView ivArrowFaq3;
    /**
     * Content fields are grouped by entry number, Faq1 to Faq3, with two texts each.
     */
    public final AppCompatTextView tvFaq1Content1;
    public final AppCompatTextView tvFaq1Content2;
    /**
     * The three titles are declared between the first and second entries' content, and the
     * constructor parameters follow this same order.
     */
    public final AppCompatTextView tvFaqTitle1;
    public final AppCompatTextView tvFaqTitle2;
    public final AppCompatTextView tvFaqTitle3;
    public final AppCompatTextView tvFaq2Content1;
    public final AppCompatTextView tvFaq2Content2;
    public final AppCompatTextView tvFaq3Content1;
    public final AppCompatTextView tvFaq3Content2;

    /**
     * Nine arguments in a row are AppCompatTextViews, in an order that mixes titles and contents.
     * Callers must follow the parameter list exactly, because nothing checks which view goes
     * where.
     */
    public ActivityWhatsWebFaqBinding(LinearLayoutCompat rootView, ConstraintLayout clFaq1, ConstraintLayout clFaq2, ConstraintLayout clFaq3, TitleBarBinding commonTitle, FrameLayout flFeedback, AppCompatImageView ivArrowFaq1, AppCompatImageView ivArrowFaq2, AppCompatImageView ivArrowFaq3, AppCompatTextView tvFaq1Content1, AppCompatTextView tvFaq1Content2, AppCompatTextView tvFaqTitle1, AppCompatTextView tvFaqTitle2, AppCompatTextView tvFaqTitle3, AppCompatTextView tvFaq2Content1, AppCompatTextView tvFaq2Content2, AppCompatTextView tvFaq3Content1, AppCompatTextView tvFaq3Content2) {
        this.rootView = rootView;
        this.clFaq1 = clFaq1;
        this.clFaq2 = clFaq2;
        this.clFaq3 = clFaq3;
        this.commonTitle = commonTitle;
        this.flFeedback = flFeedback;
        this.ivArrowFaq1 = ivArrowFaq1;
        this.ivArrowFaq2 = ivArrowFaq2;
        this.ivArrowFaq3 = ivArrowFaq3;
        this.tvFaq1Content1 = tvFaq1Content1;
        this.tvFaq1Content2 = tvFaq1Content2;
        this.tvFaqTitle1 = tvFaqTitle1;
        this.tvFaqTitle2 = tvFaqTitle2;
        this.tvFaqTitle3 = tvFaqTitle3;
        this.tvFaq2Content1 = tvFaq2Content1;
        this.tvFaq2Content2 = tvFaq2Content2;
        this.tvFaq3Content1 = tvFaq3Content1;
        this.tvFaq3Content2 = tvFaq3Content2;
    }

    /**
     * Returns the LinearLayoutCompat root.
     */
    @Override
    public View b() {
        return rootView;
    }
}
