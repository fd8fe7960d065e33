package adloader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.ads.ADRequestList;

import adapters.AdController;
import app.ads.loader.NativeLoader;
import app.ads.util.LowMemoryChecker;
import listeners.AdEventListener;
import model.AdError;
import model.AdInfo;

/**
 * The native-card waterfall: walks a request list step by step until one adapter loads a view,
 * and keeps that view for the cache that started it.
 */
public class NativeAdLoader extends NativeLoader {
    /** The view the last successful step gave. */
    public View loadedView;

    public NativeAdLoader() {
        final AdController.AdCallback steps = adListener;
        adListener = new AdController.AdCallback() {
            @Override
            public void onAdLoaded(Context context, View view, AdInfo info) {
                loadedView = view;
                steps.onAdLoaded(context, view, info);
            }

            @Override
            public void onAdClicked(Context context, AdInfo info) {
                steps.onAdClicked(context, info);
            }

            @Override
            public void onAdLoadFailed(Context context, AdError error) {
                steps.onAdLoadFailed(context, error);
            }

            @Override
            public boolean isAutoRefresh() {
                return steps.isAutoRefresh();
            }

            @Override
            public void onAdClosed(Context context) {
                steps.onAdClosed(context);
            }

            @Override
            public void onRewarded(Context context) {
                steps.onRewarded(context);
            }

            @Override
            public void onAdImpression(Context context) {
                steps.onAdImpression(context);
            }
        };
    }

    /**
     * Starts the waterfall from its first step. The list's listener must be an AdEventListener;
     * on low memory the listener hears a failure and nothing loads.
     */
    public void load(Activity activity, ADRequestList requests, boolean force) {
        this.activity = activity;
        started = true;
        forceLoad = force;
        if (!(requests.getADListener() instanceof AdEventListener)) {
            throw new IllegalArgumentException("the request list needs an AdEventListener");
        }
        index = 0;
        listener = (AdEventListener) requests.getADListener();
        requestList = requests;
        if (LowMemoryChecker.getInstance().isLowMemory(activity.getApplicationContext())) {
            listener.onAdFailed(new AdError("low memory"));
            listener = null;
            this.activity = null;
            return;
        }
        tryLoad(nextItem());
    }
}
