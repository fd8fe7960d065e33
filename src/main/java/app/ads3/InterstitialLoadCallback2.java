package app.ads3;

import static androidx.window.layout.d_2.q;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import model.AdError;
import logging.AppLogger;

public class InterstitialLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {
    public final InterstitialManager manager;
    public final Context context; // 直接持有 App Context，绝不持有 Activity

    public InterstitialLoadCallback2(InterstitialManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(AppOpenAd object) {
        AppOpenAd ad = object;
        synchronized (manager.lock) {
            manager.interstitialAd = ad;
            manager.loadTimeMillis = System.currentTimeMillis();

            if (manager.callback != null) {
                manager.callback.onAdLoaded(context, null, manager.getAdInfo());
                if (manager.interstitialAd != null) {
                    manager.interstitialAd.setOnPaidEventListener(new PaidEventForwarder(this));
                }
            }
            AppLogger.getInstance().log(q("cGQbby5PSWUhQTIgJm4ZcAFPQ2UnQSpMImEnZWQ=", "sH1vL9pi"));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        synchronized (manager.lock) {
            manager.interstitialAd = null;

            if (manager.callback != null) {
                manager.callback.onAdLoadFailed(context, new AdError(q("LmRfbxRPSWUcQTI6O24scDdPA2UhQS1GF2kiZQdULUwAYVY6", "zXhJvNcB") + adError.getMessage()));
            }

            AppLogger.getInstance().log(q("LmRfbxRPSWUcQTI6O24scDdPA2UhQS1GBGkEZRxUAEwAYVY6", "zFzlehxo") + adError.getMessage());
        }
    }
}
