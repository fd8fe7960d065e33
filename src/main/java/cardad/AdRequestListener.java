/*
 * Writes a banner waterfall's outcome into the shared AdRequestManager, locking on the manager so
 * the view, the loading flag and the loader change together for any thread that reads them under
 * the same lock.
 */
package cardad;

import android.content.Context;
import android.view.View;

import app.overlay.AdRequestManager;
import listeners.BannerListener;
import model.AdError;
import model.AdInfo;

/** Hears the language card's waterfall: keeps the card view it gave, or ends the load. */
public class AdRequestListener implements BannerListener {
    public final AdRequestManager manager;

    public AdRequestListener(AdRequestManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Context context, View view, AdInfo info) {
        // A success keeps the loader, so only a failure clears it.
        synchronized (manager) {
            manager.adView = view;
            manager.loading = false;
        }
    }

    /**
     * Clicks change no state.
     */
    @Override
    public void onAdClicked(Context context, AdInfo info) {
    }

    @Override
    public void onAdFailed(AdError error) {
        synchronized (manager) {
            manager.loading = false;
            manager.loader = null;
        }
    }
}
