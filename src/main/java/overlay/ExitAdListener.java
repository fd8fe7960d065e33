package overlay;

import android.content.Context;

import listeners.AdEventListener;
import model.AdError;
import model.AdInfo;
import whatsapp.scan.whatscan.util.AppLog;

/** Hears the exit ad's waterfall: keeps the loaded view as pending, or drops the loader on failure. */
public class ExitAdListener implements AdEventListener {
    public final ExitAdManager manager;

    public ExitAdListener(ExitAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Context context, AdInfo info) {
        synchronized (manager) {
            if (manager.nextLoader instanceof adloader.NativeAdLoader) {
                manager.pendingView = ((adloader.NativeAdLoader) manager.nextLoader).loadedView;
            }
        }
        AppLog.logInfo(ExitAdManager.TAG + " loaded");
    }

    @Override
    public void onAdClicked(Context context, AdInfo info) {
    }

    @Override
    public void onAdFailed(AdError error) {
        synchronized (manager) {
            manager.nextLoader = null;
        }
        AppLog.logInfo(ExitAdManager.TAG + " failed");
    }

    @Override
    public void onAdClosed(Context context) {
    }

    @Override
    public void onRewarded(Context context) {
    }
}
