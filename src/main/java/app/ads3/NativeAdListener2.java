package app.ads3;

import static androidx.window.layout.d_2.q;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ads.model.AdError;
import app.log.AppLogger;

// 原生广告正常逻辑
public class NativeAdListener2 implements b9.a_2.c_2 {
    public final NativeAdLoader adHolder;
    public final Context context;
    public final Activity activity;

    public NativeAdListener2(NativeAdLoader holder, Context context, Activity activity) {
        this.adHolder = holder;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(b9.a_2 nativeAd) {
        adHolder.nativeAd = nativeAd;
        AppLogger.getInstance().log(q("L2QebzNOFnQhdi5DMnICOghuPWEEaSZlI2R6byZkXWQ=", "b6G8Axab"));
        if (adHolder.listener != null) {
            if (adHolder.listener.isViewRequired()) {
                View nativeView = adHolder.createView(activity, adHolder.layoutRes, false);
                if (nativeView != null) {
                    adHolder.listener.onAdLoaded(context, nativeView, adHolder.getAdInfo());
                } else {
                    adHolder.listener.onAdLoadFailed(context, new AdError(q("L2QebzNOFnQhdi5DMnICOgBlB0EUVjllMSAAZR51QW5ObgZsbA==", "Frj390lc")));
                }
            } else {
                adHolder.listener.onAdLoaded(context, null, adHolder.getAdInfo());
            }
        }

        if (adHolder.nativeAd != null) {
            adHolder.nativeAd.setOnPaidEventListener(new m8.n_2() {
                @Override
                public void b(m8.g value) {
                    AdManager.logPaidEvent(context, value, adHolder.adUnitId, adHolder.nativeAd.getResponseInfo() != null ? adHolder.nativeAd.getResponseInfo().a() : "", q("LmRfbxROWHQbdjNDNXJk", "PXhVNhsw"), adHolder.placementName);
                }
            });
        }
    }
}
