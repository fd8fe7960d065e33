/*
 * Receives the exit ad loader's callbacks. A loaded view is stored as the manager's pending view,
 * and a failure clears its in-flight loader. Clicks are ignored.
 */
package overlay;

import android.content.Context;
import android.view.View;

import listeners.BannerListener;
import model.AdError;
import model.AdInfo;
import whatsapp.scan.whatscan.util.AppLog;

/** Hears the exit ad's waterfall: keeps the loaded view as pending, or drops the loader on failure. */
public class ExitAdListener implements BannerListener {
    public final ExitAdManager manager;

    public ExitAdListener(ExitAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Context context, View view, AdInfo info) {
        // Locks the manager itself, the same monitor ExitAdManager.destroy holds, so this write
        // cannot interleave with destroy clearing the views.
        synchronized (manager) {
            manager.pendingView = view;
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
}
