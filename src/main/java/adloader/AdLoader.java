package adloader;

import android.app.Activity;

import adapters.AdController;
import app.ads.loader.InterstitialLoader;

/** Holds a full-screen ad's waterfall between the request and the show (one per process). */
public class AdLoader {
    public static AdLoader instance;

    public InterstitialLoader loader;
    public boolean loading;
    public long loadTime;

    public static synchronized AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /** Forgets the loading state and load time; the held waterfall stays until release. */
    public void reset() {
        loading = false;
        loadTime = 0L;
    }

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
        instance = null;
    }
}
