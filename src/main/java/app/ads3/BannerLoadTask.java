/*
 * Runs on the UI thread after SDK initialization to build and load the banner. On success it may
 * unmute the SDK, creates an AdView from the application context, takes the ad unit id from the
 * request parameters and the size from createAdSize, and starts the request. When initialization
 * failed, it reports to the AdCallback captured by BannerLoadCallback.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdView;

import adapters.AdController;
import model.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import app.ads.util.AdStateTracker;
import config.DebugConfig;
import logging.AppLogger;

public class BannerLoadTask implements Runnable {

    public final BannerLoadCallback callback;
    public final boolean success;

    public BannerLoadTask(BannerLoadCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }


    @Override
    public void run() {
        if (success) {
            BannerAdProvider provider = callback.provider;
            Activity activity = callback.activity;
            androidx.appcompat.widget.i_2 params = provider.requestParams;
            Context applicationContext = activity.getApplicationContext();
            try {
                // Unmutes only when DebugConfig is off and AdStateTracker does not report a muted
                // state.
                if (!DebugConfig.isEnabled(applicationContext)) {
                    if (!AdStateTracker.isMuted(applicationContext))
                        AdManager.setMuted(applicationContext, false);
                }
                provider.adView = new AdView(applicationContext.getApplicationContext());
                // A null value is passed on as null; a value that is not a String makes the cast
                // throw, which the catch below reports as a load failure.
                String adUnitId = (String) params.a;
                if (DebugConfig.logEnabled) Log.e(
                        androidx.window.layout.d_2.q("D2QsbD5n", "gH97B35H"),
                        androidx.window.layout.d_2.q("L2QebzNCFm4mZTk6OmQg", "9jvuCCG0")
                                + adUnitId);
                // Recorded before loading so that buildAdResult, getTag and paid events report
                // this id.
                provider.currentAdUnitId = adUnitId;
                provider.adView.setAdUnitId(adUnitId);
                AdSize size = provider.createAdSize(activity);
                provider.adView.setAdSize(size);
                AdRequest.Builder builder = new AdRequest.Builder();
                provider.adView.loadAd(builder.build());
                provider.adView.setAdListener(new BannerAdListener(provider, activity, applicationContext));

            } catch (Throwable th) {
                // provider.adListener is the same callback that load stored, so setup errors reach
                // the original caller with the application context.
                AdController.AdCallback adCallback = provider.adListener;
                if (adCallback != null)
                    adCallback.onAdLoadFailed(applicationContext,
                            new AdError(androidx.window.layout.d_2.q("L2QfbwZCA24hZSQ6JW85ZFFlS2MscDppIm5vIEhsA2EdZVJjDGUBa29sOWc=", "JnnrdbU9")));
                AppLogger.getInstance().logError(th);
            }

        } else if (callback.callback != null) {
            // This path uses the activity instead, and has nothing to report to when no callback
            // was given.
            callback.callback.onAdLoadFailed(callback.activity,
                    new AdError(androidx.window.layout.d_2.q("LmRfbxRCWG4cZSQ6FWQAbyUgG2E8ICdvNiAlZR1ua2kBaUZlEiBWclJpJSA9bgR0Lm5n", "k3ocBGxK")));
        }
    }


}
