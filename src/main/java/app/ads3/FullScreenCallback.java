package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.b_2;
import androidx.fragment.app.m_2;
import androidx.window.layout.d_2;
import app.ads.util.AdStateTracker;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import logging.AppLogger;

public class FullScreenCallback extends FullScreenContentCallback {

    public final RewardedManager ad;
    public final Context context;
    public final Activity activity;

    public FullScreenCallback(RewardedManager ad, Context context,Activity activity) {
        this.ad = ad;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (ad.callback != null) ad.callback.onAdClicked(context, ad.getAdInfo());
        AppLogger.getInstance().log(d_2.q("", ""));
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppLogger.getInstance().log(d_2.q("", ""));
        if (!ad.consentGranted) {
            AdStateTracker.getInstance().onAdHidden(context);
        }
        if (ad.callback != null) ad.callback.onAdClosed(context);
        ad.show(activity);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        if (!ad.consentGranted) {
            AdStateTracker.getInstance().onAdHidden(context);
        }
        AppLogger logger = AppLogger.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append(d_2.q("",
            ""));
        b_2.i(builder, adError.getCode(), "Ti1NIA==", "TjEOJsSQ");
        m_2.h(builder, adError.getMessage(), logger);
        if (ad.callback != null) ad.callback.onAdClosed(context);
        ad.show(activity);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AppLogger.getInstance().log(d_2.q("", ""));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppLogger.getInstance().log(d_2.q("" ,""));
        if (ad.callback != null) ad.callback.onAdOpened(context, ad.getAdInfo());
    }
}
