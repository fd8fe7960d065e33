/*
 * Holds a language selection screen's views: a title bar, a RecyclerView of choices, a confirm
 * icon, banner and native ad layouts, a Lottie loading animation, a shadow view and a Barrier. The
 * constructor stores the ten arguments and sets tvAction to the same TextView as tvLanguageTitle.
 * b() returns the root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import h2.a_2;

/** Binding of activity_language_choice; LanguageChoiceActivity looks up its views. */
public final class LanguageChoiceBinding implements a_2 {
    public final ConstraintLayout root;
    /**
     * A constraint Barrier places itself at the edge of the views it references; it is only held
     * here, and nothing in this class moves it.
     */
    public final Barrier barrier;
    public final AppCompatImageView flConfirm;
    public final LottieAnimationView ivAdLoading;
    public final LinearLayout llBannerAd;
    public final LinearLayoutCompat llNativeAd;
    public final ConstraintLayout llTitle;
    public final RecyclerView recyclerView;
    public final TextView tvLanguageTitle;
    /**
     * Typed as plain View, so any widget the layout puts there is accepted.
     */
    public final View viewShadow;
    /** The title, re-read in the new language when one is picked. */
    public final TextView tvAction;

    public LanguageChoiceBinding(ConstraintLayout root, Barrier barrier, AppCompatImageView flConfirm,
            LottieAnimationView ivAdLoading, LinearLayout llBannerAd, LinearLayoutCompat llNativeAd,
            ConstraintLayout llTitle, RecyclerView recyclerView, TextView tvLanguageTitle, View viewShadow) {
        this.root = root;
        this.barrier = barrier;
        this.flConfirm = flConfirm;
        this.ivAdLoading = ivAdLoading;
        this.llBannerAd = llBannerAd;
        this.llNativeAd = llNativeAd;
        this.llTitle = llTitle;
        this.recyclerView = recyclerView;
        this.tvLanguageTitle = tvLanguageTitle;
        this.viewShadow = viewShadow;
        // Aliases tvLanguageTitle rather than taking another view, so setting text through either
        // field changes the same title.
        this.tvAction = tvLanguageTitle;
    }

    @Override
    public View b() {
        return root;
    }
}
