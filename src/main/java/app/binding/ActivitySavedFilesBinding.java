/*
 * Holds the views of a screen with a title bar, a TabLayout over a ViewPager2, a bottom bar with
 * delete and share frames, a shadow frame, and a banner-ad container, all under a
 * LinearLayoutCompat root. The constructor stores each of the ten views once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class ActivitySavedFilesBinding implements h2.a_2 {
    public final LinearLayoutCompat rootView;
    public final FrameLayout clRoot;
    public final TitleBarBinding commonTitle;
    public final FrameLayout flDelete;
    public final FrameLayout flShadow;
    public final FrameLayout flShare;
    public final LinearLayout llBannerAd;
    public final LinearLayoutCompat llBottom;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Arguments are stored in order. clRoot, flDelete, flShadow and flShare are all FrameLayouts,
     * so their order must match the fields.
     */
    public ActivitySavedFilesBinding(LinearLayoutCompat rootView, FrameLayout clRoot, TitleBarBinding commonTitle, FrameLayout flDelete, FrameLayout flShadow, FrameLayout flShare, LinearLayout llBannerAd, LinearLayoutCompat llBottom, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.commonTitle = commonTitle;
        this.flDelete = flDelete;
        this.flShadow = flShadow;
        this.flShare = flShare;
        this.llBannerAd = llBannerAd;
        this.llBottom = llBottom;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the LinearLayoutCompat root, not clRoot.
     */
    @Override
    public View b() {
        return rootView;
    }
}
