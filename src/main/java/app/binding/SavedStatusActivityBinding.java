/*
 * Holds the views of a saved-status screen: six FrameLayouts, two ImageViews, a banner
 * LinearLayout, a bottom LinearLayoutCompat, a TabLayout, a title text and a ViewPager2. All
 * fourteen come in through the constructor in field order and are stored unchecked. b() returns
 * the root LinearLayoutCompat.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import h2.a_2;

/** activity_saved_status; SavedStatusActivity.createBinding looks the views up. */
public final class SavedStatusActivityBinding implements a_2 {
    public final LinearLayoutCompat root;
    /**
     * A FrameLayout like the other frame fields; the cl prefix does not mean ConstraintLayout
     * here.
     */
    public final FrameLayout clRoot;
    public final FrameLayout flBack;
    public final FrameLayout flDelete;
    public final FrameLayout flHolder;
    public final FrameLayout flShadow;
    public final FrameLayout flShare;
    public final ImageView ivAction;
    public final ImageView ivHowTo;
    public final LinearLayout llBannerAd;
    public final LinearLayoutCompat llBottom;
    public final TabLayout tabLayout;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;

    /**
     * Six FrameLayouts come in a row, so only the argument order binds each one to its field.
     */
    public SavedStatusActivityBinding(LinearLayoutCompat root, FrameLayout clRoot, FrameLayout flBack, FrameLayout flDelete, FrameLayout flHolder, FrameLayout flShadow, FrameLayout flShare, ImageView ivAction, ImageView ivHowTo, LinearLayout llBannerAd, LinearLayoutCompat llBottom, TabLayout tabLayout, TextView tvTitle, ViewPager2 viewPager) {
        this.root = root;
        this.clRoot = clRoot;
        this.flBack = flBack;
        this.flDelete = flDelete;
        this.flHolder = flHolder;
        this.flShadow = flShadow;
        this.flShare = flShare;
        this.ivAction = ivAction;
        this.ivHowTo = ivHowTo;
        this.llBannerAd = llBannerAd;
        this.llBottom = llBottom;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    public View b() {
        return root;
    }
}
