/*
 * Keeps one shared ad session and runs it through load, show and close. loadAd builds an
 * ADRequestList whose AdEventListener reports back into this object, then stores a new
 * NativeLoader in adSession and starts it. showAd asks that loader's adapter to display the ad and
 * keeps the AdCallback for the listener to notify. Closing or failing calls release, so the next
 * loadAd can start over.
 */
package ads3;

import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;

import android.app.Activity;
import android.content.Context;

import androidx.window.layout.d_2;

import app.ads.loader.NativeLoader;

import app.ads.util.LowMemoryChecker;

import com.google.ads.ADRequestList;

import listeners.AdEventListener;

import java.util.ArrayList;

import app.adcallback.AdCallback;
import callbacks.AdLoadCallback;

import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.PolicyNavigator;

public class AdManager {
    /**
     * Creates the shared instance on first use; synchronized so two first callers cannot each
     * create one.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static AdManager instance;
    public NativeLoader adSession;
    public AdCallback callback;
    /**
     * Reset at the start of each load and set true only by onRewarded, so onFinished learns
     * whether a reward arrived before the ad closed.
     */
    public boolean adClosed;
    public boolean showing = false;

    /**
     * Destroys the adapter and drops the loader's listener and activity before discarding the
     * session, so a later loadAd finds adSession null and may start again.
     */
    public void release(Activity activity) {
        if (adSession != null) {
            if (adSession.adapter != null) {
                adSession.adapter.destroy(activity);
            }
            adSession.listener = null;
            adSession.activity = null;
            adSession = null;
        }
        callback = null;
    }

    public boolean isAdLoaded() {
        return adSession != null && adSession.adapter != null && adSession.adapter.isLoaded();
    }

    public boolean isAdShowing() {
        AppLog.logDebug(d_2.q("", "") + showing);
        return showing;
    }

    public void loadAd(Activity activity, ArrayList<AdRequestConfig> adConfigs, AdLoadCallback loadListener) {
        // When isTermsAccepted returns true, any existing session is released and no load starts.
        if (PolicyNavigator.isTermsAccepted(activity)) {
            release(activity);
            return;
        }

        // A new request starts only when no session exists, so calling loadAd while one is loading
        // or loaded does nothing.
        if (adSession == null && !isAdLoaded()) {
            adClosed = false;
            AppLog.logDebug(d_2.q("", ""));
            ADRequestList adRequestList = new ADRequestList(new AdEventListener() {

                @Override
                public void onAdClosed(Context context) {
                    AppLog.logDebug(d_2.q("", ""));
                    if (callback != null) {
                        callback.onFinished(adClosed);
                    }
                    // Releasing here clears adSession so the next loadAd can build a fresh
                    // session, and showing goes back to false for isAdShowing.
                    release(activity);
                    callback = null;
                    showing = false;
                }

                @Override
                public void onAdLoaded(Context context, AdInfo info) {
                    AppLog.logDebug(d_2.q("", ""));
                    if (loadListener != null) {
                        loadListener.onAdLoaded();
                    }
                }

                @Override
                public void onAdFailed(AdError error) {
                    AppLog.logDebug(d_2.q("", "") + error.toString());
                    // The session is released before loadListener hears of the failure, so a
                    // listener that calls loadAd again finds no session and is not ignored.
                    release(activity);
                    if (loadListener != null) {
                        loadListener.onAdFailed();
                    }
                }

                @Override
                public void onAdClicked(Context context, AdInfo info) {
                    AppLog.logDebug(d_2.q("", ""));
                }

                @Override
                public void onRewarded(Context context) {
                    adClosed = true;
                    if (callback != null) {
                        callback.onShown();
                        AppLog.logDebug(d_2.q("", ""));
                    }
                }
            });
            adRequestList.addAll(adConfigs);

            // Kept in a local: a failure callback may clear adSession through release()
            NativeLoader loader = new NativeLoader();
            adSession = loader;
            loader.activity = activity;
            Context applicationContext = activity.getApplicationContext();
            loader.started = true;
            loader.adTag = "";
            // The list must carry an AdEventListener; anything else throws before loading begins.
            if (adRequestList.getADListener() == null) {
                throw new IllegalArgumentException(d_2.q("", ""));
            }
            if (!(adRequestList.getADListener() instanceof AdEventListener)) {
                throw new IllegalArgumentException(d_2.q("", ""));
            }
            loader.index = 0;
            loader.listener = (AdEventListener) adRequestList.getADListener();
            loader.requestList = adRequestList;
            // Under low memory the failure goes through the same listener, so onAdFailed releases
            // the session and tells loadListener without any request being tried.
            if (LowMemoryChecker.getInstance().isLowMemory(applicationContext)) {
                AdError error = new AdError(d_2.q("", ""));
                AdEventListener listener = loader.listener;
                if (listener != null) {
                    listener.onAdFailed(error);
                }
                loader.listener = null;
                loader.activity = null;
            } else {
                // Otherwise the loader tries the item from nextItem, with index reset to 0 above.
                loader.tryLoad(loader.nextItem());
            }

        }
    }

    public boolean showAd(Activity activity, AdCallback callback) {
        if (PolicyNavigator.isTermsAccepted(activity)) {
            release(activity);
            return false;
        }

        // The callback is stored first and cleared on every path that returns false, so it stays
        // set only after a successful show.
        this.callback = callback;
        if (activity == null) {
            this.callback = null;
            return false;
        }

        boolean result = false;
        if (isAdLoaded() && adSession.adapter != null && adSession.adapter.isLoaded()) {
            result = adSession.adapter.show(activity);
        }
        // showing turns true only after a successful show and is reset in onAdClosed.
        if (!result) {
            this.callback = null;
        } else {
            showing = true;
        }

        return result;
    }

}
