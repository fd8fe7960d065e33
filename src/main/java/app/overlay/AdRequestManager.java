package app.overlay;

import android.app.Activity;
import android.view.View;

import androidx.window.layout.d_2;

import adapters.AdController;
import app.ads.loader.BannerLoader;

import whatsapp.scan.whatscan.util.AppLog;

/**
 * Holds the language page's native card: the banner waterfall that loads it and the view it gave.
 */
public class AdRequestManager {

    public static AdRequestManager instance;

    public final String tag = d_2.q("", "");
    public BannerLoader loader;
    public View adView;
    public boolean loading;

    public static synchronized AdRequestManager getInstance() {
        if (instance == null) {
            instance = new AdRequestManager();
        }
        return instance;
    }

    /**
     * Drops what is held (the waterfall and its view) but keeps the holder: a premium user's
     * request ends here, so nothing is shown or loaded.
     */
    public void refresh(Activity activity) {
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
        loading = false;
    }

    public void release(Activity activity) {
        AppLog.logDirect(tag, d_2.q("", ""));
        refresh(activity);
        instance = null;
    }
}
