/*
 * The banner implementation of BannerAdLoader. load checks its inputs, copies options from the
 * request's Bundle into fields, applies test request settings when asked, then calls
 * AdManager.initialize with a BannerLoadCallback. BannerLoadTask later creates the AdView on the
 * UI thread, filling adView and currentAdUnitId and calling createAdSize. BannerAdListener reads
 * those fields back when events arrive. destroy detaches the listener and releases the view.
 */
package app.ads3;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

import adapters.AdController;
import adapters.BannerAdLoader;
import model.AdInfo;
import model.AdRequestConfig;
import model.AdError;
import logging.AppLogger;

public class BannerAdProvider extends BannerAdLoader {

    /**
     * Keys read from the options Bundle in load.
     */
    public static final String KEY_TEST_MODE;
    public static final String KEY_AD_UNIT_ID;
    public static final String KEY_MUTED;
    public static final String KEY_AD_WIDTH;

    public AdController.AdCallback adListener;
    /**
     * Set in load. BannerLoadTask reads field a as the ad unit id, and load reads field b as the
     * options Bundle.
     */
    public androidx.appcompat.widget.i_2 requestParams;
    public boolean testMode;
    public boolean muted;
    public AdView adView;
    public String configAdUnitId;
    public String currentAdUnitId = "";
    /**
     * A value of zero or below selects an anchored adaptive banner. A positive value becomes the
     * maximum-height argument of the inline adaptive size.
     */
    public int adWidth = -1;

    static {
        androidx.window.layout.d_2.q("L2QebzNCFm4mZXI=", "U6SnbJAU");
        KEY_TEST_MODE = androidx.window.layout.d_2.q("VmQHZjVyD2MnaTpk", "yE7XZP48");
        KEY_AD_UNIT_ID = androidx.window.layout.d_2.q("DW8ebT5uKGMnbi1pZw==", "Y97hMp07");
        KEY_MUTED = androidx.window.layout.d_2.q("HGtbcClpV2l0", "N2DViPLB");
        KEY_AD_WIDTH = androidx.window.layout.d_2.q("AmFKXx5lUGcadA==", "AdpUXjW6");
    }

    @Override
    public void load(Activity activity, AdRequestConfig requestConfig, AdController.AdCallback adCallback) {
        AppLogger.getInstance().log(androidx.window.layout.d_2.q("LmRfbxRCWG4cZSQ6OG8MZA==", "JGoycZg2"));
        // A null callback throws, because failure could not be reported anywhere. A null activity
        // or null config is reported through the callback instead.
        if (activity == null || requestConfig.config == null || adCallback == null) {
            if (adCallback == null) throw new IllegalArgumentException(androidx.window.layout.d_2.q("LmRfbxRCWG4cZSQ6BGwIYTRlU2MnZSprU00NZCRhMGkAbn5pBXRcbhdydmknIB9pIGgHLg==", "3jpZshMD"));
            adCallback.onAdLoadFailed(activity, new AdError(androidx.window.layout.d_2.q("LmRfbxRCWG4cZSQ6BGwIYTRlU2MnZSprWXAwciVtNSAGcxJyH2dRdC4=", "nFFbyQDF")));
            return;
        }
        this.adListener = adCallback;
        this.requestParams = requestConfig.config;
        // Without a Bundle the fields keep their defaults or earlier values. A missing width key
        // reads as 0, which selects the anchored size.
        if (requestParams.b != null) {
            this.testMode = ((Bundle) requestParams.b).getBoolean(KEY_TEST_MODE);
            this.configAdUnitId = ((Bundle) requestParams.b).getString(KEY_AD_UNIT_ID, "");
            this.muted = ((Bundle) requestParams.b).getBoolean(KEY_MUTED);
            this.adWidth = ((Bundle) requestParams.b).getInt(KEY_AD_WIDTH);

        }
        if (testMode) AdManager.applyRequestConfiguration();
        AdManager.initialize(activity, muted, new BannerLoadCallback(this, activity, adCallback));
    }

    @Override
    public void destroy(Activity activity) {
        if (adView != null) {
            // Clearing the listener before destroy stops this provider's BannerAdListener from
            // receiving further events from the view.
            adView.setAdListener(null);
            adView.destroy();
            adView = null;
        }
        AppLogger.getInstance().log(androidx.window.layout.d_2.q("E2QYbwlCWG4hZSQ6LWUrdANveQ==", "kwRuk9Ey"));
    }

    public AdInfo buildAdResult() {
        // Two fixed strings plus the current ad unit id, which stays empty until BannerLoadTask
        // sets it.
        return new AdInfo(androidx.window.layout.d_2.q("QQ==", "i7hefgeS"), androidx.window.layout.d_2.q("Qg==", "ggUtbXrn"), currentAdUnitId, null);
    }

    @Override
    public String getTag() {
        return androidx.window.layout.d_2.q("L2QebzNCFm4mZTlA", "kD5ekfto")
                + formatAdUnitId(currentAdUnitId);
    }

    public final AdSize createAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // Width in dp is pixels divided by density, truncated: 1080 px at density 2.75 gives 392
        // dp.
        int widthDp = (int) (((float) displayMetrics.widthPixels) / density);
        AdSize adSize;
        if (adWidth <= 0) {
            adSize = AdSize.BANNER;
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
        } else adSize = AdSize.getInlineAdaptiveBannerAdSize(widthDp, adWidth);
        // Logs the size first in pixels, then in dp.
        AppLogger.getInstance().log(adSize.getWidthInPixels(activity) + androidx.window.layout.d_2.q("SyMg", "RRkGP8z7") + adSize.getHeightInPixels(activity));
        AppLogger logger = AppLogger.getInstance();
        StringBuilder builder = new StringBuilder();
        android.support.v4.media.session.b_2.i(builder, adSize.getWidth(), "ZiMg", "XQFn9Cim");
        logger.log(builder.append(adSize.getHeight()).toString());
        return adSize;
    }


}
