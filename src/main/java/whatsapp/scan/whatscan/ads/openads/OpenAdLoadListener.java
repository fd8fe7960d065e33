package whatsapp.scan.whatscan.ads.openads;

import android.app.Activity;
import android.content.Context;

import listeners.InterstitialListener;
import model.AdError;
import model.AdInfo;
import whatsapp.scan.whatscan.util.AppLog;

/**
 * Hears the app-open waterfall started by the loading screen: a loaded ad starts its usable
 * time (the screen's timer shows it); a failed one ends the loading screen.
 */
public class OpenAdLoadListener implements InterstitialListener {
    public final OpenAdManager manager;
    public final Activity activity;

    public OpenAdLoadListener(OpenAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Context context, AdInfo info) {
        manager.lastLoadedAt = System.currentTimeMillis();
        AppLog.logDebug(OpenAdManager.logTag + " loaded");
    }

    @Override
    public void onAdClicked(Context context, AdInfo info) {
    }

    @Override
    public void onAdFailed(AdError error) {
        AppLog.logDebug(OpenAdManager.logTag + " failed: " + error);
        manager.destroyAd(activity);
        manager.isLoadingAd = false;
        OpenAdLoadingActivity.Companion.dismiss();
    }

    /** A shown ad's close is OpenAdCallback's (the loader's show listener): it ends the screen. */
    @Override
    public void onAdClosed(Context context) {
    }
}
