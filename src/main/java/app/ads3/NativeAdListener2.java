package app.ads3;

import static androidx.window.layout.d_2.q;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import ads2.NativeAdProvider;
import model.AdError;
import logging.AppLogger;

// 原生广告正常逻辑
public class NativeAdListener2 implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdProvider adHolder;
    public final Context context;
    public final Activity activity;

    public NativeAdListener2(NativeAdProvider holder, Context context, Activity activity) {
        this.adHolder = holder;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        adHolder.nativeAd = nativeAd;
        AppLogger.getInstance().log(q("L2QebzNOFnQhdi5DMnICOghuPWEEaSZlI2R6byZkXWQ=", "b6G8Axab"));
        if (adHolder.callback != null) {
            if (adHolder.callback.isAutoRefresh()) {
                View nativeView = adHolder.createView(activity, adHolder.layoutRes, false);
                if (nativeView != null) {
                    adHolder.callback.onAdLoaded(context, nativeView, adHolder.getAdInfo());
                } else {
                    adHolder.callback.onAdLoadFailed(context, new AdError(q("L2QebzNOFnQhdi5DMnICOgBlB0EUVjllMSAAZR51QW5ObgZsbA==", "Frj390lc")));
                }
            } else {
                adHolder.callback.onAdLoaded(context, null, adHolder.getAdInfo());
            }
        }

        if (adHolder.nativeAd != null) {
            adHolder.nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue value) {
                    AdManager.logPaidEvent(context, value, adHolder.adUnitId, adHolder.nativeAd.getResponseInfo() != null ? adHolder.nativeAd.getResponseInfo().getResponseId() : "", q("LmRfbxROWHQbdjNDNXJk", "PXhVNhsw"), adHolder.placementId);
                }
            });
        }
    }
}
