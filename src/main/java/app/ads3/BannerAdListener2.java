package app.ads3;

import static androidx.window.layout.d_2.q;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads2.NativeAdProvider;
import model.AdError;
import logging.AppLogger;

// 广告事件监听：记录日志，并把点击、曝光和加载失败转发给 NativeAdLoader 的回调
public class BannerAdListener2 extends AdListener {
    public final NativeAdProvider adHolder;
    public final Context context;

    public BannerAdListener2(NativeAdProvider holder, Context context) {
        this.adHolder = holder;
        this.context = context;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AppLogger.getInstance().log(q("", ""));
        if (adHolder.callback != null) {
            adHolder.callback.onAdClicked(context, adHolder.getAdInfo());
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AppLogger.getInstance().log(q("", ""));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AppLogger logger = AppLogger.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append(q("", ""));
        android.support.v4.media.session.b_2.i(builder, adError.getCode(), "Ti1NIA==", "qLX0O7F1");
        androidx.fragment.app.m_2.h(builder, adError.getMessage(), logger);

        if (adHolder.callback != null) {
            StringBuilder message = new StringBuilder();
            message.append(q("", ""));
            android.support.v4.media.session.b_2.i(message, adError.getCode(), "cC0GIA==", "7eP8rl47");
            adHolder.callback.onAdLoadFailed(context, new AdError(message.append(adError.getMessage()).toString()));
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AppLogger.getInstance().log(q("", ""));
        if (adHolder.callback != null) {
            adHolder.callback.onAdImpression(context);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AppLogger.getInstance().log(q("", ""));
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AppLogger.getInstance().log(q("", ""));
    }
}
