/*
 * Holds the status saver home screen's views: two cards with their icons and titles, the nested
 * title bar binding, a banner ad container, and a top toast row with its text. The constructor
 * only stores what it is given, and b() returns the LinearLayoutCompat root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import app.binding.TitleBarBinding;
import h2.a_2;

/** activity_status_saver_home; StatusSaverHomeActivity.createBinding looks the views up. */
public final class ActivityStatusSaverHomeBinding implements a_2 {
    public final LinearLayoutCompat root;
    public final CardView recentCard;
    public final CardView savedCard;
    /**
     * titleBinding is a nested binding, not a view, so its views are reached through it.
     */
    public final TitleBarBinding titleBinding;
    public final ImageView ivRecentIcon;
    public final ImageView ivSavedIcon;
    public final LinearLayout llBannerAd;
    /**
     * topToast and llBannerAd are both LinearLayouts, and the toast's text lives in the separate
     * tvToast field.
     */
    public final LinearLayout topToast;
    public final TextView tvRecentTitle;
    public final TextView tvSavedTitle;
    public final TextView tvToast;

    /**
     * Takes eleven arguments whose types repeat: two CardViews, two ImageViews, two LinearLayouts
     * and three TextViews. A swapped pair compiles and only shows as the wrong view at run time.
     */
    public ActivityStatusSaverHomeBinding(LinearLayoutCompat root, CardView recentCard, CardView savedCard,
            TitleBarBinding titleBinding, ImageView ivRecentIcon, ImageView ivSavedIcon, LinearLayout llBannerAd,
            LinearLayout topToast, TextView tvRecentTitle, TextView tvSavedTitle, TextView tvToast) {
        this.root = root;
        this.recentCard = recentCard;
        this.savedCard = savedCard;
        this.titleBinding = titleBinding;
        this.ivRecentIcon = ivRecentIcon;
        this.ivSavedIcon = ivSavedIcon;
        this.llBannerAd = llBannerAd;
        this.topToast = topToast;
        this.tvRecentTitle = tvRecentTitle;
        this.tvSavedTitle = tvSavedTitle;
        this.tvToast = tvToast;
    }

    @Override
    public View b() {
        return root;
    }
}
