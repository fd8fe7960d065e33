/*
 * Keeps one card waterfall and its view in a lazily made singleton. release tears both down and
 * drops the singleton, so the next getInstance starts empty.
 */
package adunits;

import android.app.Activity;
import android.view.View;

import androidx.window.layout.d_2;

import adapters.AdController;
import app.ads.loader.BannerLoader;

import whatsapp.scan.whatscan.util.AppLog;

/** Holds a native card's waterfall and the view it gave until the ads are switched off. */
public class NativeAdHolder {

    public static final String TAG = d_2.q("", "");

    public static NativeAdHolder instance;

    public BannerLoader loader;
    public View adView;

    public static synchronized NativeAdHolder getInstance() {
        if (instance == null) {
            instance = new NativeAdHolder();
        }
        return instance;
    }

    public void release(Activity activity) {
        AppLog.logDirect(TAG, d_2.q("", ""));
        if (loader != null) {
            AdController controller = loader.adapter;
            if (controller != null) {
                controller.destroy(activity);
            }
            // Clearing the listener and the activity leaves the dropped loader holding neither.
            loader.listener = null;
            loader.activity = null;
            loader = null;
        }
        adView = null;
        // Callers still holding the old holder keep a cleared object.
        instance = null;
    }
}
