package nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adloader.NativeAdLoader;
import callbacks.AdLoadCallback;

/**
 * Holds the home screen's native card: the view on show (current) and a newer one waiting
 * (pending), each with the loader that gave it, and the screen that waits for a load.
 */
public class MainNativeAdCache {
    public static final String TAG = "MainNativeAdCache";
    private static MainNativeAdCache instance;

    public final String tag;
    public View currentView;
    public View pendingView;
    public NativeAdLoader currentLoader;
    public NativeAdLoader pendingLoader;
    public AdLoadCallback listener;

    protected MainNativeAdCache(String tag) {
        this.tag = tag;
    }

    public static synchronized MainNativeAdCache getInstance() {
        if (instance == null) {
            instance = new MainNativeAdCache(TAG);
        }
        return instance;
    }

    /** Whether a view is there to show. */
    public synchronized boolean isReady() {
        return currentView != null || pendingView != null;
    }

    /** A load finished: its view waits to replace the current one at the next show. */
    public synchronized void onLoaded(View view) {
        pendingView = view;
    }

    /** A load failed: its loader is dropped so that the next preload may start again. */
    public synchronized void onFailed() {
        pendingLoader = null;
    }

    /** Takes the current view off the screen it was shown on. */
    public void detachCurrentView() {
        if (currentView != null && currentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentView.getParent()).removeView(currentView);
        }
    }

    /** Destroys both loaders' ads and forgets the views and the waiting screen. */
    public synchronized void release(Activity activity) {
        destroy(currentLoader, activity);
        destroy(pendingLoader, activity);
        currentLoader = null;
        pendingLoader = null;
        detachCurrentView();
        currentView = null;
        pendingView = null;
        listener = null;
    }

    private static void destroy(NativeAdLoader loader, Activity activity) {
        if (loader != null) {
            if (loader.adapter != null) {
                loader.adapter.destroy(activity);
            }
            loader.listener = null;
            loader.activity = null;
        }
    }
}
