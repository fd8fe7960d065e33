/*
 * Holds the views of a screen with two ViewPager2 fields, a TabLayout, and the separate
 * llPermission and llLorreTro layouts. It also holds a title bar with back, title and action
 * views, a bottom menu with share and delete, a shadow, and a banner ad layout. The constructor
 * stores all eighteen references once, and b() returns the root LinearLayoutCompat. Which pager or
 * layout is shown is decided outside this class.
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

/** activity_lorretro: the deleted-messages screen (tabs once access is granted, onboarding pages before). */
public final class LorreTroBinding implements a_2 {
    public final LinearLayoutCompat root;
    /**
     * clRoot is a separate FrameLayout from root, and b() never returns it.
     */
    public final FrameLayout clRoot;
    public final FrameLayout flBack;
    public final FrameLayout flDelete;
    public final FrameLayout flShadow;
    public final FrameLayout flShare;
    public final AppCompatImageView icEdit;
    public final AppCompatImageView ivAction;
    public final AppCompatImageView ivShare;
    public final LinearLayout llBannerAd;
    public final LinearLayoutCompat llBottom;
    public final LinearLayoutCompat llMenu;
    public final LinearLayoutCompat llPermission;
    public final LinearLayoutCompat llLorreTro;
    public final TabLayout tabLayout;
    public final TextView tvTitle;
    /**
     * These are two independent ViewPager2 instances; each needs its own adapter to show pages,
     * and switching between them is left to callers.
     */
    public final ViewPager2 viewPager;
    public final ViewPager2 viewPagerNoPermission;

    /**
     * Eighteen parameters with repeated types (five FrameLayout, five LinearLayoutCompat including
     * root, three AppCompatImageView, two ViewPager2), so a swapped argument still compiles and
     * only shows up at run time.
     */
    public LorreTroBinding(LinearLayoutCompat root, FrameLayout clRoot, FrameLayout flBack, FrameLayout flDelete,
                           FrameLayout flShadow, FrameLayout flShare, AppCompatImageView icEdit,
                           AppCompatImageView ivAction, AppCompatImageView ivShare, LinearLayout llBannerAd,
                           LinearLayoutCompat llBottom, LinearLayoutCompat llMenu, LinearLayoutCompat llPermission,
                           LinearLayoutCompat llLorreTro, TabLayout tabLayout, TextView tvTitle,
                           ViewPager2 viewPager, ViewPager2 viewPagerNoPermission) {
        this.root = root;
        this.clRoot = clRoot;
        this.flBack = flBack;
        this.flDelete = flDelete;
        this.flShadow = flShadow;
        this.flShare = flShare;
        this.icEdit = icEdit;
        this.ivAction = ivAction;
        this.ivShare = ivShare;
        this.llBannerAd = llBannerAd;
        this.llBottom = llBottom;
        this.llMenu = llMenu;
        this.llPermission = llPermission;
        this.llLorreTro = llLorreTro;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
        this.viewPagerNoPermission = viewPagerNoPermission;
    }

    @Override
    public View b() {
        return root;
    }
}
