/*
 * Relays AdView events for one banner load to the AdCallback held by its BannerAdProvider, and to
 * the app logger. BannerLoadTask attaches it after calling loadAd. It reads the provider's
 * adListener, adView, currentAdUnitId and configAdUnitId when each event arrives rather than
 * copying them. On a successful load it also installs a paid-event listener that forwards revenue
 * to AdManager.logPaidEvent.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

import model.AdError;
import logging.AppLogger;

public class BannerAdListener extends AdListener {

    public final BannerAdProvider owner;
    /**
     * activity goes only to onAdLoaded; appContext goes to the other callbacks and to revenue
     * logging.
     */
    public final Activity activity;
    public final Context appContext;

    public BannerAdListener(BannerAdProvider owner, Activity activity, Context appContext) {
        this.owner = owner;
        this.activity = activity;
        this.appContext = appContext;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AppLogger.getInstance().log(androidx.window.layout.d_2.q("L2QebzNCFm4mZTk6PG4nZCRsGmMbZWQ=", "ga3ZNQp9"));
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AppLogger.getInstance().log(androidx.window.layout.d_2.q("LmRfbxRCWG4cZSQ6O24sZARsHHMqZA==", "2OUdRIj1"));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        if (owner.adListener != null) {
            // The message joins a fixed prefix, the SDK error code and the SDK message. The
            // callback hears of it only when one is registered, while the log below always runs.
            StringBuilder builder = new StringBuilder();
            builder.append(androidx.window.layout.d_2.q("LGQsbwxCCm4hZSQ6Jm4ZZDdhWmwsZBpvAW8iZBQgA3IfbzNDAWQOIHUg", "qgmAnktB"));
            android.support.v4.media.session.b_2.i(builder, adError.getCode(), "Yy1EIA==", "o9CzbmON");
            owner.adListener.onAdLoadFailed(appContext,
                    new AdError(builder.append(adError.getMessage()).toString()));
        }
        AppLogger logger = AppLogger.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append(androidx.window.layout.d_2.q("L2QebzNCFm4mZTk6PG4nZCFhGmwVZARvJ29WZBBlG3IBcjBvNWU6", "k70im3yD"));
        android.support.v4.media.session.b_2.i(builder, adError.getCode(), "Ti1NIA==", "suyI7SvR");
        androidx.fragment.app.m_2.h(builder, adError.getMessage(), logger);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (owner.adListener != null) {
            owner.adListener.onAdImpression(appContext);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (owner.adListener != null) {
            // The callback gets the view before the paid-event listener is installed, and no
            // listener is installed when no callback is registered.
            owner.adListener.onAdLoaded(activity, owner.adView, owner.buildAdResult());
            if (owner.adView != null) {
                owner.adView.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // The response id falls back to an empty string when the view has no
                        // ResponseInfo. configAdUnitId becomes the configKey that chooses which
                        // stored setting gates the logging.
                        AdManager.logPaidEvent(appContext, adValue,
                                owner.currentAdUnitId,
                                owner.adView.getResponseInfo() != null ? owner.adView.getResponseInfo().getResponseId() : "",
                                androidx.window.layout.d_2.q("L2QebzNCFm4mZXI=", "kgI2tzSe"),
                                owner.configAdUnitId
                        );
                    }
                });
            }
        }
        AppLogger.getInstance().log(androidx.window.layout.d_2.q("F2QJbwpCEG4hZSQ6Jm4ZZD1vUmQsZA==", "A6Vdhqxm"));
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AppLogger.getInstance().log(androidx.window.layout.d_2.q("LmRfbxRCWG4cZSQ6O24sZAhwFm4qZA==", "z2Yjhrmx"));
        if (owner.adListener != null) {
            // buildAdResult carries the ad unit id set when the view was created.
            owner.adListener.onAdOpened(appContext, owner.buildAdResult());
        }
    }


}
