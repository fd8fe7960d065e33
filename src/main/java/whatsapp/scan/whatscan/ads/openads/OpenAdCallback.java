/*
 * Show callback for one open ad, bound to the OpenAdManager and the activity that shows it. On
 * dismissal it stores the current time in MmkvStore, destroys the ad and closes the loading
 * screen. On a failed show it destroys the ad and closes the loading screen. A shown ad updates
 * lastLoadedAt, and clicks are ignored.
 */
package whatsapp.scan.whatscan.ads.openads;

import android.app.Activity;
import android.content.Context;

import androidx.window.layout.d_2;

import adcallback.AdShowCallback;

import model.AdError;
import model.AdInfo;

import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.MmkvStore;

public class OpenAdCallback implements AdShowCallback {

    public final OpenAdManager manager;
    public final Activity activity;

    public OpenAdCallback(OpenAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }


    @Override
    public void onAdDismissed(Context context) {
        AppLog.logDebug(OpenAdManager.logTag+d_2.q("", ""));
        MmkvStore.Holder.INSTANCE.putLong2(d_2.q("", ""), System.currentTimeMillis());
        // The ad is destroyed before the loading screen is dismissed, so the manager holds no
        // loader by the time that screen closes.
        manager.destroyAd(activity);
        OpenAdLoadingActivity.Companion.dismiss();
    }

    @Override
    public void onAdShown(Context context, AdInfo data) {
        // isAdAvailable uses this timestamp for its expiry check; showAdIfReady sets it back to 0
        // after it asks for the ad to be shown.
        manager.lastLoadedAt = System.currentTimeMillis();
        AppLog.logDebug(OpenAdManager.logTag+d_2.q("", ""));
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        AppLog.logDebug(OpenAdManager.logTag+d_2.q("", "")+error);
        manager.destroyAd(activity);
        OpenAdLoadingActivity.Companion.dismiss();
    }

    @Override
    public void onAdClicked(Context context, AdInfo data) {
        // nothing special
    }
}
