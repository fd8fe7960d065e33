/*
 * Handles the outcome of an ad load for MainActivity. On success, the ad container is shown only
 * when AdHelper.showMainNativeAd returns true. On either outcome, the loading animation is hidden
 * and stopped.
 */
package app.guide.ui;

import android.view.View;

import app.ads.AdCallback;
import whatsapp.scan.whatscan.ui.activity.MainActivity;

public class BannerCallback implements AdCallback {
    public final MainActivity activity;

    public BannerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        boolean showAd = ads.AdHelper.showMainNativeAd(activity, activity.adContainer);
        // GONE rather than INVISIBLE, so an empty container takes up no layout space.
        activity.adContainer.setVisibility(showAd ? View.VISIBLE : View.GONE);
        activity.loadingAnimation.setVisibility(View.GONE);
        activity.loadingAnimation.cancelAnimation();
    }

    @Override
    public void onAdFailed() {
        activity.adContainer.setVisibility(View.GONE);
        activity.loadingAnimation.setVisibility(View.GONE);
        activity.loadingAnimation.cancelAnimation();
    }
}
