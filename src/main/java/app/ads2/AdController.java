/*
 * Wraps one interstitial waterfall per process. load starts an InterstitialLoader and keeps it in
 * currentAd, show swaps the loader's listener to catch the close, and release clears currentAd and
 * the singleton. currentAd is copied into the inherited ad field before each base-class check or
 * release, because only currentAd follows loads, failures and closes.
 */
package app.ads2;

import android.app.Activity;

import android.content.Context;

import java.util.List;

import app.ads.loader.InterstitialLoader;
import callback.CloseCallback;
import com.google.ads.ADRequestList;
import listeners.InterstitialListener;
import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;

/** The placement interstitial that AdGate loads and shows (one per process). */
public class AdController extends AdLoader {
    public static AdController instance;

    public static synchronized AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    /** The ad AdGate reports as loaded: the held waterfall. */
    public InterstitialLoader currentAd;

    @Override
    public String getTag() {
        return androidx.window.layout.d_2.q("", "");
    }

    @Override
    public boolean isReady(Activity activity) {
        // currentAd changes on load, failure and release without touching ad, so it is synced here
        // before the base check.
        ad = currentAd;
        return super.isReady(activity);
    }

    @Override
    public void release(Activity activity) {
        ad = currentAd;
        super.release(activity);
        currentAd = null;
        // Dropping the singleton makes the next getInstance build a fresh controller with no held
        // ad.
        instance = null;
    }

    /**
     * Starts the waterfall unless one is held; listener (may be null) hears its outcome. The held
     * ad's load time is taken when it loads.
     */
    public void load(Activity activity, List<AdRequestConfig> requests, InterstitialListener listener) {
        // A held loader, whether loading or loaded, blocks a second load. A failure clears it in
        // onAdFailed, so a retry can start.
        if (activity == null || currentAd != null) {
            return;
        }
        ADRequestList list = new ADRequestList(new InterstitialListener() {
            @Override
            public void onAdLoaded(Context context, AdInfo info) {
                loadTime = System.currentTimeMillis();
                if (listener != null) listener.onAdLoaded(context, info);
            }

            @Override
            public void onAdClicked(Context context, AdInfo info) {
                if (listener != null) listener.onAdClicked(context, info);
            }

            @Override
            public void onAdFailed(AdError error) {
                currentAd = null;
                if (listener != null) listener.onAdFailed(error);
            }

            @Override
            public void onAdClosed(Context context) {
                if (listener != null) listener.onAdClosed(context);
            }
        });
        list.addAll(requests);
        InterstitialLoader loader = new InterstitialLoader();
        // Set before start, so a failure reported before start returns still ends with currentAd
        // null rather than holding the failed loader.
        currentAd = loader;
        loader.start(activity, list, false);
    }

    /**
     * Shows the held ad. A show that fails answers onResult(false); a shown ad answers onClose once
     * closed, and is dropped.
     */
    public void show(Activity activity, CloseCallback callback) {
        InterstitialLoader loader = currentAd;
        if (!isReady(activity)) {
            callback.onResult(false);
            return;
        }
        // The load-time wrapper is kept so that clicks and the close still reach the caller's
        // listener while the ad shows. Load and fail events are ignored from here on.
        InterstitialListener previous = loader.listener;
        loader.listener = new InterstitialListener() {
            @Override
            public void onAdLoaded(Context context, AdInfo info) {
            }

            @Override
            public void onAdClicked(Context context, AdInfo info) {
                if (previous != null) previous.onAdClicked(context, info);
            }

            @Override
            public void onAdFailed(AdError error) {
            }

            @Override
            public void onAdClosed(Context context) {
                if (previous != null) previous.onAdClosed(context);
                // Released before onClose, so a load started from onClose is not blocked by the
                // shown ad.
                release(activity);
                callback.onClose();
            }
        };
        loader.adapter.show(activity, shown -> {
            if (!shown) {
                callback.onResult(false);
            }
        });
    }
}
