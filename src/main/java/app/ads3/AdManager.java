/*
 * Starts the Mobile Ads SDK once for the ad loaders in this package, and reports paid-ad revenue.
 * While a start is in progress, initialize queues each caller's AdInitCallback in the shared
 * callbacks list. The SDK completion listener then sets the initializing and initialized flags,
 * and notifyCallbacks releases the queue. logPaidEvent reads a stored setting once into
 * cachedRequestState. When that setting is 0, it builds a revenue Bundle and sends it to Firebase
 * Analytics and to the revenue helpers. setMuted reaches the SDK only after initialization has
 * completed.
 */
package app.ads3;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import whatsapp.scan.whatscan.MyApp;

import analytics.AnalyticsHelper;
import config.DebugConfig;
import logging.AppLogger;
import prefs.PrefsStore;
import revenue.RevenueTracker;

public class AdManager {
    /**
     * Read by logPaidEvent, which casts it to MyApp.PaidEventCallback. If any other implementation
     * is assigned here, that cast throws, and the catch in logPaidEvent absorbs it, so the revenue
     * log at the end is skipped for that event.
     */
    public static AppCallback appCallback;
    /**
     * Each of these constants holds the runtime name of a class in this package, taken from
     * getName() in the static block.
     */
    public static final String bannerClassName;
    public static final String nativeClassName;
    public static final String interstitialClassName;
    public static final String rewardedClassName;
    public static final String appOpenClassName;
    public static final String splashClassName;
    /**
     * true only between a call to MobileAds.initialize and its completion or synchronous failure.
     */
    public static boolean initializing;
    /**
     * Set to true once the SDK reports completion, and never reset in the code shown.
     */
    public static boolean initialized;
    /**
     * Callers waiting for initialization. addCallback fills the list and notifyCallbacks empties
     * it; both are synchronized on the class.
     */
    public static ArrayList<AdInitCallback> callbacks;
    /**
     * -1 means the stored setting has not been read yet. After the first logPaidEvent it keeps
     * that value for the rest of the process, so later changes to the preference are not seen.
     */
    public static int cachedRequestState;

    static {
        androidx.window.layout.d_2.q("D2QsZj5yKGMgaSdk", "7QuShJl2");
        androidx.window.layout.d_2.q("DW8ebT5uKGMnbi1pZw==", "5iDjCxD3");
        androidx.window.layout.d_2.q("HWsacA5pGWl0", "dBRQY0Rt");
        androidx.window.layout.d_2.q("DWFcXwBpXWVv", "rYUPy3Ox");
        androidx.window.layout.d_2.q("D2QscD5zHnQhbyVfOGV5", "hkO54X49");
        bannerClassName = BannerAdProvider.class.getName();
        nativeClassName = InterstitialAdController.class.getName();
        interstitialClassName = NativeAdController.class.getName();
        rewardedClassName = NativeAdLoader.class.getName();
        appOpenClassName = RewardedManager.class.getName();
        splashClassName = InterstitialManager.class.getName();
        initializing = false;
        initialized = false;
        callbacks = new ArrayList<>();
        cachedRequestState = -1;
    }

    public interface AppCallback {
    }

    /**
     * Treats completion as success whatever the per-adapter statuses in InitializationStatus say.
     * It clears initializing before setting initialized, then releases every queued callback with
     * true.
     */
    static class AdInitCallbackImpl implements OnInitializationCompleteListener {
        @Override
        public void onInitializationComplete(InitializationStatus status) {
            initializing = false;
            initialized = true;
            notifyCallbacks(true);
        }
    }

    /**
     * Marks every request as child-directed (tag value 1), sets a maximum content rating and an
     * empty test-device list, then writes the configuration back to the SDK. BannerAdProvider.load
     * calls it only in test mode, before initialize.
     */
    public static void applyRequestConfiguration() {
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForChildDirectedTreatment(1);
        builder.setMaxAdContentRating(androidx.window.layout.d_2.q("Rw==", "93p2wfEb"));
        ArrayList<String> ids = new ArrayList<>();
        builder.setTestDeviceIds(ids);
        MobileAds.setRequestConfiguration(builder.build());
    }

    // Keeps at most five pending callbacks; the oldest one is failed and dropped.
    public static synchronized void addCallback(AdInitCallback callback) {
        if (callbacks != null) {
            if (callbacks.size() >= 5) {
                // The evicted callback is told false while the class lock is held, so its
                // onComplete runs synchronously inside this call.
                callbacks.get(0).onComplete(false);
                callbacks.remove(0);
            }
            callbacks.add(callback);
        }
    }

    /**
     * Delivers the same result to each queued callback in insertion order, skipping nulls, then
     * clears the list. If a callback throws, the loop and the clear both stop, so the remaining
     * callbacks stay queued for the next notify.
     */
    public static synchronized void notifyCallbacks(boolean success) {
        try {
            if (callbacks != null) {
                for (AdInitCallback callback : callbacks) {
                    if (callback != null) callback.onComplete(success);
                }
                callbacks.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void initialize(Context context, boolean isDebug, AdInitCallback callback) {
        // Reads as (isDebug and DebugConfig disabled) or initialized; either case answers true at
        // once. BannerAdProvider passes its muted flag as isDebug.
        if (isDebug && !DebugConfig.isEnabled(context) || initialized) {
            callback.onComplete(true);
            return;
        }
        // Only a caller that finds no start in progress calls the SDK; later callers just queue
        // and wait for the completion listener.
        if (!initializing) {
            initializing = true;
            addCallback(callback);
            try {
                MobileAds.initialize(context, new AdInitCallbackImpl());
            } catch (Throwable e) {
                e.printStackTrace();
                // If MobileAds.initialize throws synchronously, the flag is cleared and every
                // queued callback, including this one, gets false, so a later initialize can try
                // again.
                initializing = false;
                notifyCallbacks(false);
            }
        } else {
            addCallback(callback);
        }
    }

    // Logs a paid ad event when the stored setting allows it.
    public static void logPaidEvent(Context context, AdValue adValue,
                                    String adUnitId,
                                    String responseId, String adFormat,
                                    String configKey) {
        try {
            // Read once: from a global int when configKey is null or empty, otherwise from a value
            // keyed by configKey. Both default to 0, so events are logged unless a non-zero value
            // was stored.
            if (cachedRequestState == -1) {
                if (TextUtils.isEmpty(configKey)) cachedRequestState = PrefsStore.getInt(context,
                        androidx.window.layout.d_2.q("DmwMcyhQV2krRSBlJ3Q=", "2pmcM6qh"), 0);
                else
                    cachedRequestState = PrefsStore.getKeyedInt(context, configKey,
                            androidx.window.layout.d_2.q("DGxdcxNQWGkWRSBlOnQ=", "MnEhuEXA"), 0);
            }
            if (cachedRequestState == 0) {
                Bundle bundle = new Bundle();

                // Converts micros to currency units: 1,500,000 micros becomes 1.5.
                bundle.putDouble(androidx.window.layout.d_2.q("HWEcdWU=", "OnkpXrqZ"), (double) adValue.getValueMicros() / 1E6);
                bundle.putString(androidx.window.layout.d_2.q("DXUBcjRuFHk=", "ZYG5JPLo"), androidx.window.layout.d_2.q("Y1NE", "GO6BiWqP"));
                bundle.putString(androidx.window.layout.d_2.q("D2Qmbjh0PmQ=", "zd0j0i3C"), adUnitId);
                bundle.putString(androidx.window.layout.d_2.q("CG8BbTB0", "QzOCD2ae"), adFormat);
                bundle.putString(androidx.window.layout.d_2.q("H3JXYx9zUG8cVC9wZQ==", "FYwQZFRK"), String.valueOf(adValue.getPrecisionType()));
                bundle.putString(androidx.window.layout.d_2.q("D2Q9ZSV3GHJr", "ag6tmhkz"), responseId);

                // Sent to Firebase Analytics before the optional boolean below is added to the
                // same bundle.
                FirebaseAnalytics.getInstance(context).a.zzy(
                        androidx.window.layout.d_2.q("L2QsSTxwBWU7cyJvPV80ZRFlHXVl", "LIagp4xD"), bundle);

                if (appCallback != null) {
                    if (AnalyticsHelper.isFlagged(context))
                        bundle.putBoolean(androidx.window.layout.d_2.q("BnN8ZXc=", "itOEvsbZ"), true);

                    // RevenueTracker state 1 reports only when the bundle holds a true boolean
                    // under the checked key, and then moves to state 2. State 2 reports every
                    // event; any other state reports nothing.
                    MyApp owner = ((MyApp.PaidEventCallback) appCallback).owner;
                    if (owner != null) {
                        if (RevenueTracker.getState(owner) == 1) {
                            if (bundle.getBoolean(androidx.window.layout.d_2.q("B3M9ZXc=", "0MCT3SYH"), false)) {
                                RevenueTracker.setState(owner, 2);
                                RevenueTracker.report(owner, bundle);
                            }
                        } else if (RevenueTracker.getState(owner) == 2) {
                            RevenueTracker.report(owner, bundle);
                        }
                    }
                }

                // Runs for every logged event, whether or not appCallback is set.
                AnalyticsHelper.logRevenue(context, bundle);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setMuted(Context context, boolean muted) {
        try {
            AppLogger.getInstance().log(androidx.window.layout.d_2.q("L2QebzMgAnAsYT9lHnUSZTR0EnQFczo=", "y75r2hs6") + muted);
            // Before initialization completes, a mute request is only logged and has no effect on
            // the SDK.
            if (initialized) {
                MobileAds.setAppMuted(muted);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
