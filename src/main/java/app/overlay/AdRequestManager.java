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

    /** Starts the held waterfall again from its first step. */
    public void refresh(Activity activity) {
        BannerLoader current = loader;
        if (current != null && current.requestList != null) {
            loading = true;
            current.start(activity, current.requestList, true);
        }
    }

    public void release(Activity activity) {
        AppLog.logDirect(tag, d_2.q("", ""));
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
        instance = null;
    }
}
