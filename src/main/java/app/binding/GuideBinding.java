/*
 * Holds a guide dialog's views: a title, a next button, a Lottie arrow, two progress images and
 * their row, a first-step layout, a TabLayout and a ViewPager2, plus a NestedScrollView and a
 * dialog root layout. The constructor stores all twelve references once, and b() returns the outer
 * ConstraintLayout. Linking the TabLayout to the ViewPager2 and moving between steps happen
 * outside this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import h2.a_2;

/** Views of dialog_web_how_to_use (WebHowToUseDialog looks them up). */
public final class GuideBinding implements a_2 {
    public final ConstraintLayout rootView;
    /**
     * Typed as LottieAnimationView, so the arrow is an animation a caller can start or stop, not a
     * plain image.
     */
    public final LottieAnimationView ivArrow;
    public final ImageView ivProgress1;
    public final ImageView ivProgress2;
    public final LinearLayoutCompat llDialogRoot;
    public final LinearLayoutCompat llProgress;
    public final LinearLayoutCompat llStep1;
    public final NestedScrollView scrollRoot;
    public final TabLayout tabLayout;
    public final TextView tvNext;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;

    /**
     * Several parameters share a type (two ImageViews, three LinearLayoutCompat, two TextViews),
     * so a swapped argument still compiles; keep this order.
     */
    public GuideBinding(ConstraintLayout rootView, LottieAnimationView ivArrow, ImageView ivProgress1,
                        ImageView ivProgress2, LinearLayoutCompat llDialogRoot, LinearLayoutCompat llProgress,
                        LinearLayoutCompat llStep1, NestedScrollView scrollRoot, TabLayout tabLayout,
                        TextView tvNext, TextView tvTitle, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivProgress1 = ivProgress1;
        this.ivProgress2 = ivProgress2;
        this.llDialogRoot = llDialogRoot;
        this.llProgress = llProgress;
        this.llStep1 = llStep1;
        this.scrollRoot = scrollRoot;
        this.tabLayout = tabLayout;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Returns the outer ConstraintLayout, not llDialogRoot or scrollRoot.
     */
    @Override
    public View b() {
        return rootView;
    }
}
