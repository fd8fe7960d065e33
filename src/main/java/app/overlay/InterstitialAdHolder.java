package app.overlay;

import android.app.Activity;
import android.view.View;

import androidx.window.layout.d_2;

import adapters.AdController;
import app.ads.loader.BannerLoader;
import callbacks.AdLoadCallback;

import whatsapp.scan.whatscan.util.AppLog;

/**
 * Holds the home screen's native card: the waterfall that loaded it, the view it gave, and the
 * screen waiting for it.
 */
public class InterstitialAdHolder {

    public static final String TAG = d_2.q("", "");

    public static InterstitialAdHolder instance;

    public BannerLoader ad;
    public View adView;
    public AdLoadCallback listener;

    public static synchronized InterstitialAdHolder getInstance() {
        if (instance == null) {
            instance = new InterstitialAdHolder();
        }
        return instance;
    }

    public boolean isLoaded() {
        return adView != null;
    }



    /** Drops the loader and its adapter; a view already given stays for the next screen. */
    public void destroy(Activity activity) {
        if (ad != null) {
            AdController controller = ad.adapter;
            if (controller != null) {
                controller.destroy(activity);
            }
            ad.listener = null;
            ad.activity = null;
            ad = null;
        }
    }

    public void release(Activity activity) {
        AppLog.logDirect(TAG, d_2.q("", ""));
        destroy(activity);
        adView = null;
        listener = null;
        instance = null;
    }
}
