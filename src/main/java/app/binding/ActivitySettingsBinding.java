/*
 * Keeps twelve final views that the constructor sets once: a RelativeLayout root, a title bar
 * binding, and LinearLayout rows for language, theme, more apps, privacy policy and terms of use.
 * It also keeps a banner-ad LinearLayout and two talviTra ConstraintLayouts with an icon and a
 * red-dot image.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

/** Binding of activity_settings: the setting rows, the app-lock entry with its red dot, and the title bar. */
public final class ActivitySettingsBinding implements a_2 {
    public final RelativeLayout root;
    public final ConstraintLayout talviTraLayout;
    public final AppCompatImageView talviTraIcon;
    /**
     * A separate image from talviTraIcon, so it can be shown or hidden on its own.
     */
    public final AppCompatImageView talviTraRedDot;
    public final LinearLayout bannerAd;
    public final LinearLayout languageSetting;
    public final LinearLayout moreApps;
    public final LinearLayout privacyPolicy;
    public final ConstraintLayout talviTraSetting;
    public final LinearLayout termsOfUse;
    public final LinearLayout themeSetting;
    public final TitleBarBinding titleBar;

    /**
     * Stored in parameter order without checks. Six arguments are LinearLayouts, so a swapped pair
     * compiles but binds the wrong row.
     */
    public ActivitySettingsBinding(RelativeLayout root, ConstraintLayout talviTraLayout, AppCompatImageView talviTraIcon,
            AppCompatImageView talviTraRedDot, LinearLayout bannerAd, LinearLayout languageSetting, LinearLayout moreApps,
            LinearLayout privacyPolicy, ConstraintLayout talviTraSetting, LinearLayout termsOfUse, LinearLayout themeSetting,
            TitleBarBinding titleBar) {
        this.root = root;
        this.talviTraLayout = talviTraLayout;
        this.talviTraIcon = talviTraIcon;
        this.talviTraRedDot = talviTraRedDot;
        this.bannerAd = bannerAd;
        this.languageSetting = languageSetting;
        this.moreApps = moreApps;
        this.privacyPolicy = privacyPolicy;
        this.talviTraSetting = talviTraSetting;
        this.termsOfUse = termsOfUse;
        this.themeSetting = themeSetting;
        this.titleBar = titleBar;
    }

    /**
     * Returns the RelativeLayout root.
     */
    @Override
    public View b() {
        return root;
    }
}
