package overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adloader.NativeAdLoader;

/**
 * Holds the exit dialog's native ad: the loader in flight, the loaded view, and a view kept from
 * an earlier load. MainActivity preloads it on resume and shows the exit dialog only with one.
 */
public class ExitAdManager {
    public static final String TAG = "ExitAdManager";
    private static ExitAdManager instance;

    public NativeAdLoader loader;
    public View loadedAd;
    public View cachedAd;

    public static synchronized ExitAdManager getInstance() {
        if (instance == null) {
            instance = new ExitAdManager();
        }
        return instance;
    }

    /** Drops the loader and the views (a premium user gets no exit ad). */
    public synchronized void destroy(Context context) {
        loader = null;
        for (View view : new View[]{loadedAd, cachedAd}) {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        loadedAd = null;
        cachedAd = null;
    }
}
