package app.ads2;

import android.app.Activity;
import android.content.Context;

import adapters.AdController;
import app.ads.loader.InterstitialLoader;

/**
 * A full-screen ad held between screens: the waterfall that loaded it, when it loaded, and the
 * activity it was handed to.
 */
public abstract class AdLoader {

    public InterstitialLoader ad;
    public long loadTime;
    public Activity host;

    public abstract String getTag();

    /** Whether the held waterfall has an adapter with an ad to show. */
    public boolean isReady(Activity activity) {
        InterstitialLoader loader = ad;
        return loader != null && loader.adapter != null && loader.adapter.isAdAvailable();
    }

    /** Hands the held ad to the activity that will be on screen when it shows. */
    public void attach(Activity activity) {
        host = activity;
    }

    /** Drops the held ad; the next request loads a new one. */
    public void clear(Context context) {
        Activity activity = host;
        InterstitialLoader loader = ad;
        if (loader != null) {
            AdController controller = loader.adapter;
            if (controller != null && activity != null) {
                controller.destroy(activity);
            }
            loader.listener = null;
            loader.activity = null;
        }
        ad = null;
        loadTime = 0L;
    }

    public void release(Activity activity) {
        host = activity;
        clear(activity);
        host = null;
    }
}
