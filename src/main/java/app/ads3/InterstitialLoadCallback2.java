package app.ads3;

import static androidx.window.layout.d_2.q;

import android.content.Context;

import app.ads.model.AdError;
import app.log.AppLogger;

public class InterstitialLoadCallback2 extends o8.a_2.a_3 {
    public final InterstitialManager manager;
    public final Context context; // 直接持有 App Context，绝不持有 Activity

    public InterstitialLoadCallback2(InterstitialManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(Object object) {
        o8.a_2 ad = (o8.a_2) object;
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
    public void onAdFailedToLoad(m8.j_2 adError) {
        synchronized (manager.lock) {
            manager.interstitialAd = null;

            if (manager.callback != null) {
                manager.callback.onAdLoadFailed(context, new AdError(q("LmRfbxRPSWUcQTI6O24scDdPA2UhQS1GF2kiZQdULUwAYVY6", "zXhJvNcB") + adError.b));
            }

            AppLogger.getInstance().log(q("LmRfbxRPSWUcQTI6O24scDdPA2UhQS1GBGkEZRxUAEwAYVY6", "zFzlehxo") + adError.b);
        }
    }
}
