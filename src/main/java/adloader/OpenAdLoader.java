/*
 * Adds a second listener to the full-screen waterfall so the app-open ad's show events reach
 * whoever shows it. The constructor wraps the callback DefaultLoader already holds. Every event
 * goes to that callback first; click, open and close are then passed on to showListener.
 */
package adloader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.ads.ADRequestList;

import adapters.AdController;
import adcallback.AdShowCallback;
import app.ads.loader.DefaultLoader;
import model.AdError;
import model.AdInfo;

/**
 * The app-open ad waterfall: a full-screen waterfall that also keeps who hears its show
 * (OpenAdManager sets OpenAdCallback before showing): the ad's click, open and close reach it
 * after the waterfall's own handling.
 */
public class OpenAdLoader extends DefaultLoader {
    public AdShowCallback showListener;

    public OpenAdLoader() {
        // Read before adListener is overwritten, so the wrapper forwards to the loader's own
        // callback and not to itself.
        final AdController.AdCallback waterfall = adListener;
        adListener = new AdController.AdCallback() {
            @Override public void onAdLoaded(Context context, View view, AdInfo info) { waterfall.onAdLoaded(context, view, info); }
            @Override public void onAdLoadFailed(Context context, AdError error) { waterfall.onAdLoadFailed(context, error); }
            @Override public boolean isAutoRefresh() { return waterfall.isAutoRefresh(); }
            @Override public void onRewarded(Context context) { waterfall.onRewarded(context); }
            @Override public void onAdImpression(Context context) { waterfall.onAdImpression(context); }

            @Override
            public void onAdClicked(Context context, AdInfo info) {
                waterfall.onAdClicked(context, info);
                // showListener is read once into a local, so the null check and the call see the
                // same value; while it is null, only the waterfall hears the event.
                AdShowCallback shown = showListener;
                if (shown != null) shown.onAdClicked(context, info);
            }

            @Override
            public void onAdOpened(Context context, AdInfo info) {
                waterfall.onAdOpened(context, info);
                AdShowCallback shown = showListener;
                if (shown != null) shown.onAdShown(context, info);
            }

            @Override
            public void onAdClosed(Context context) {
                // The waterfall handles the close before showListener hears onAdDismissed.
                waterfall.onAdClosed(context);
                AdShowCallback shown = showListener;
                if (shown != null) shown.onAdDismissed(context);
            }
        };
    }

    /**
     * Starts the waterfall directly; unlike NativeAdLoader.load, it does not set started.
     */
    public void load(Activity activity, ADRequestList requests, boolean force) {
        start(activity, requests, force);
    }
}
