/*
 * Keeps the views of a recent-status screen: seven FrameLayouts, three image views, a banner
 * LinearLayout, a bottom LinearLayoutCompat, a TabLayout, a title text and a ViewPager2 for the
 * pages. The constructor takes sixteen views in field order and stores them with no null check, so
 * the caller guarantees that all of them exist. b() returns the root LinearLayoutCompat.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import h2.a_2;

/** activity_recent_status; RecentStatusActivity.createBinding looks the views up. */
public final class RecentStatusBinding implements a_2 {
    public final LinearLayoutCompat root;
    /**
     * clPermission and clRoot are FrameLayouts even though other bindings use the cl prefix for
     * ConstraintLayout; code that casts them must use FrameLayout.
     */
    public final FrameLayout clPermission;
    public final FrameLayout clRoot;
    public final FrameLayout flBack;
    public final FrameLayout flDownload;
    public final FrameLayout flHolder;
    public final FrameLayout flShadow;
    public final FrameLayout flShare;
    public final AppCompatImageView ivAction;
    public final AppCompatImageView ivHowTo;
    public final AppCompatImageView ivWhatsapp;
    public final LinearLayout llBannerAd;
    public final LinearLayoutCompat llBottom;
    public final TabLayout tabLayout;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;

    /**
     * Seven FrameLayout parameters sit side by side, so the call must keep this exact order or
     * views are swapped without any error.
     */
    public RecentStatusBinding(LinearLayoutCompat root, FrameLayout clPermission, FrameLayout clRoot, FrameLayout flBack, FrameLayout flDownload, FrameLayout flHolder, FrameLayout flShadow, FrameLayout flShare, AppCompatImageView ivAction, AppCompatImageView ivHowTo, AppCompatImageView ivWhatsapp, LinearLayout llBannerAd, LinearLayoutCompat llBottom, TabLayout tabLayout, TextView tvTitle, ViewPager2 viewPager) {
        this.root = root;
        this.clPermission = clPermission;
        this.clRoot = clRoot;
        this.flBack = flBack;
        this.flDownload = flDownload;
        this.flHolder = flHolder;
        this.flShadow = flShadow;
        this.flShare = flShare;
        this.ivAction = ivAction;
        this.ivHowTo = ivHowTo;
        this.ivWhatsapp = ivWhatsapp;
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
