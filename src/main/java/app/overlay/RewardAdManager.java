package app.overlay;

import android.app.Activity;
import android.view.View;

import androidx.window.layout.d_2;

import adapters.AdController;
import app.ads.loader.BannerLoader;
import callbacks.AdLoadCallback;

import whatsapp.scan.whatscan.util.AppLog;

/**
 * Holds the how-to guide's native card: the waterfall that loads it, the view it gave, and the
 * screen waiting for it.
 */
public class RewardAdManager {

    public static final String TAG = d_2.q("", "");

    public static RewardAdManager instance;

    public BannerLoader loader;
    public View adView;
    public AdLoadCallback listener;
    public boolean loading;

    public static synchronized RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    public boolean isLoaded() {
        return adView != null;
    }

    /** Whether a view is ready for the guide page to bind. */
    public boolean isAdReady() {
        return adView != null && !loading;
    }



    /** The screen stops waiting: a running waterfall no longer reports to anyone. */
    public void cancel() {
        if (loader != null) {
            loader.listener = null;
        }
        loading = false;
    }

    /** Forgets the given view and the loading flag. */
    public void reset() {
        adView = null;
        loading = false;
    }

    public void release(Activity activity) {
        AppLog.logDirect(TAG, d_2.q("", ""));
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
        listener = null;
        loading = false;
        instance = null;
    }
}
