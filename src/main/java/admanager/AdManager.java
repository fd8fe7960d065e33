/*
 * Keeps one banner waterfall and its loaded view per process, created lazily by getInstance and
 * dropped by release.
 */
package admanager;

import android.app.Activity;
import android.view.View;

import adapters.AdController;
import app.ads.loader.BannerLoader;

/** Holds a banner's waterfall and the view it gave (one per process). */
public class AdManager {
    public static AdManager instance;

    public BannerLoader loader;
    public View adView;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Destroys the current adapter, detaches the loader's listener and activity, then clears the
     * singleton so the next getInstance starts fresh.
     */
    public void release(Activity activity) {
        if (loader != null) {
            AdController controller = loader.adapter;
            if (controller != null) {
                controller.destroy(activity);
            }
            loader.listener = null;
            loader.activity = null;
            loader = null;
        }
        adView = null;
        instance = null;
    }
}
