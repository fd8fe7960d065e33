package app.ads3;

import android.content.Context;
import android.support.v4.media.session.b_2;
import androidx.fragment.app.m_2;
import androidx.window.layout.d_2;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import model.AdError;
import logging.AppLogger;

public class LoadCallback extends RewardedAdLoadCallback {

    public final RewardedManager ad;
    public final FullScreenContentCallback fullScreenCallback;
    public final Context context;

    public LoadCallback(RewardedManager rewardedManager, FullScreenContentCallback fullScreenContentCallback, Context context) {
        this.ad = rewardedManager;
        this.fullScreenCallback = fullScreenContentCallback;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AppLogger logger = AppLogger.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append(d_2.q("", ""));
        b_2.i(builder, loadAdError.getCode(), "Ty0MIA==", "tNEZRLBu");
        m_2.h(builder, loadAdError.getMessage(), logger);
        if (ad.callback != null) {
            StringBuilder failure = new StringBuilder();
            failure.append(d_2.q("", ""));
            b_2.i(failure, loadAdError.getCode(), "Ti1NIA==", "T4L51K7F");
            ad.callback.onAdLoadFailed(context, new AdError(failure.append(loadAdError.getMessage()).toString()));
        }
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        ad.rewardedAd = rewardedAd;
        ad.rewardedAd.setFullScreenContentCallback(fullScreenCallback);
        AppLogger.getInstance().log(d_2.q("", ""));
        if (ad.callback != null) {
            ad.callback.onAdLoaded(context, null, ad.getAdInfo());
            if (ad.rewardedAd != null) ad.rewardedAd.setOnPaidEventListener(new PaidEventListener2(this));
        }
    }
}
