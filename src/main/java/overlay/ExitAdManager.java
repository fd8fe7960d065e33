package overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.loader.BannerLoader;

/**
 * Holds the exit dialog's native ad: the loader in flight (next) and the one whose view is shown
 * (current), the preloaded view (pending) and the view shown last (current). MainActivity
 * preloads it on resume and shows the exit dialog only with a view; ExitDialog moves it in.
 */
public class ExitAdManager {
    public static final String TAG = "ExitAdManager";
    private static ExitAdManager instance;

    public adloader.NativeAdLoader nextLoader;
    public BannerLoader currentLoader;
    public View pendingView;
    public View currentView;

    public static synchronized ExitAdManager getInstance() {
        if (instance == null) {
            instance = new ExitAdManager();
        }
        return instance;
    }

    /** Drops the loaders and the views (a premium user gets no exit ad). */
    public synchronized void destroy(Context context) {
        nextLoader = null;
        currentLoader = null;
        for (View view : new View[]{pendingView, currentView}) {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        pendingView = null;
        currentView = null;
    }
}
