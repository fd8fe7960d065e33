/*
 * Carries a provider, an activity and an AdCallback from BannerAdProvider.load to the end of SDK
 * initialization, then hands the result to the UI thread as a BannerLoadTask.
 */
package app.ads3;

import android.app.Activity;

import adapters.AdController;

public class BannerLoadCallback implements AdInitCallback {

    public final BannerAdProvider provider;
    public final Activity activity;
    public final AdController.AdCallback callback;

    public BannerLoadCallback(BannerAdProvider provider, Activity activity, AdController.AdCallback callback) {
        this.provider = provider;
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onComplete(boolean success) {
        activity.runOnUiThread(new BannerLoadTask(this, success));
    }
}
