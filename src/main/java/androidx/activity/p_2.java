package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adconfig.AdConfigHolder;
import adrequest.AdRequestBuilder;
import app.ads.loader.BannerLoader;
import app.overlay.OverlayCallback;
import app.overlay.OverlayManager;
import com.google.ads.ADRequestList;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Merged screen helpers that the app's code calls under this name.
 */
public final class p_2 {
    private p_2() {
    }

    /**
     * The second ad-free test beside the premium flag (it hides the remove-ad entry, the paywall
     * prompt and the ads). No data in this build marks an install as ad-free this way, so it holds
     * for none: premium remains the only way past the ads.
     */
    public static boolean h0(Context context) {
        return false;
    }

    /**
     * Called by the home screen once its views and ads are set up. Nothing in the first commit
     * says what else it did; it does nothing here.
     */
    public static void v0(android.app.Activity activity) {
    }

    /** Whether the language page shows its ad as a banner (else as a native card): a remote switch. */
    public static boolean r0(Context context) {
        return config.RemoteConfig.getInstance().getInt(context, "language_ad_banner", 0) == 1;
    }

    /**
     * Puts the web-loading screen's loaded banner (OverlayManager's) in container, moving it out
     * of any earlier parent; returns whether it was put on screen.
     */
    public static boolean K0(Activity activity, ViewGroup container) {
        OverlayManager manager = OverlayManager.getInstance();
        View ad = manager.anchorView;
        if (activity == null || activity.isFinishing() || container == null || ad == null) {
            return false;
        }
        if (ad.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        container.removeAllViews();
        container.addView(ad);
        manager.overlayView = ad;
        return true;
    }

    /**
     * Starts the web-loading screen's banner unless ads are off for this user or one is loading
     * or loaded; OverlayCallback keeps its view and tells OverlayManager's listener.
     */
    public static void u0(Activity activity) {
        OverlayManager manager = OverlayManager.getInstance();
        if (manager.primaryAd != null || manager.anchorView != null || AdRequestBuilder.isAdsDisabled()
                || !AdConfigHolder.getInstance().config.isAdEnabled(activity)) {
            return;
        }
        ADRequestList list = new ADRequestList(new OverlayCallback(manager));
        list.addAll(AdRequestBuilder.buildBannerRequests(activity, R.layout.ad_native_banner, "", -1.0F,
                R.mipmap.ic_launcher, false));
        manager.primaryAd = new BannerLoader();
        manager.primaryAd.start(activity, list, false);
    }
}
