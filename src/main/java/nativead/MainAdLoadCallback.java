/*
 * Links a native-card waterfall to its cache. A load stores the view as pending, a failure clears
 * the pending loader, and either way the waiting screen is told.
 */
package nativead;

import android.content.Context;
import android.view.View;

import callbacks.AdLoadCallback;
import listeners.BannerListener;
import model.AdError;
import model.AdInfo;

/** Hears the native-card waterfall of a cache: stores the view and tells the waiting screen. */
public class MainAdLoadCallback implements BannerListener {
    public final MainNativeAdCache cache;

    public MainAdLoadCallback(MainNativeAdCache cache) {
        this.cache = cache;
    }

    /**
     * The how-to cache keeps its waiting screen in RewardAdManager, so its listener comes from
     * there.
     */
    private AdLoadCallback waiting() {
        return cache instanceof HowToNativeAdCache ? ((HowToNativeAdCache) cache).getListener() : cache.listener;
    }

    @Override
    public void onAdLoaded(Context context, View view, AdInfo info) {
        cache.onLoaded(view);
        AdLoadCallback listener = waiting();
        // If no screen is waiting, only the cache changes.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(AdError error) {
        cache.onFailed();
        AdLoadCallback listener = waiting();
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onAdClicked(Context context, AdInfo info) {
    }
}
