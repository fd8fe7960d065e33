package app.ads3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adapters.AdController;
import adapters.AdLoader;
import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;

/**
 * The AdMob interstitial step of a waterfall: starts the SDK, loads the unit the step names and
 * shows it when asked, reporting each stage to the waterfall's callback.
 */
public class InterstitialAdController extends AdLoader {
    public InterstitialAd interstitialAd;
    public AdController.AdCallback callback;
    public String adUnitId = "";

    @Override
    public String getTag() {
        return "AdmobInterstitial@" + formatAdUnitId(adUnitId);
    }

    @Override
    public void load(Activity activity, AdRequestConfig requestConfig, AdController.AdCallback adCallback) {
        if (activity == null || requestConfig.config == null || adCallback == null) {
            if (adCallback == null) throw new IllegalArgumentException("no callback");
            adCallback.onAdLoadFailed(activity, new AdError("no activity or unit"));
            return;
        }
        callback = adCallback;
        adUnitId = (String) requestConfig.config.a;
        Context appContext = activity.getApplicationContext();
        AdManager.initialize(activity, false, success -> activity.runOnUiThread(() -> {
            if (!success) {
                adCallback.onAdLoadFailed(appContext, new AdError("ads sdk not started"));
                return;
            }
            InterstitialAd.load(appContext, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    if (callback != null) callback.onAdLoaded(appContext, null, getAdInfo());
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    interstitialAd = null;
                    if (callback != null) callback.onAdLoadFailed(appContext, new AdError(error.getCode() + " " + error.getMessage()));
                }
            });
        }));
    }

    @Override
    public boolean isAdAvailable() {
        return interstitialAd != null;
    }

    @Override
    public void show(Activity activity, ShowCallback showCallback) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            if (showCallback != null) showCallback.onResult(false);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (showCallback != null) showCallback.onResult(true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                interstitialAd = null;
                if (showCallback != null) showCallback.onResult(false);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                if (callback != null) callback.onAdClosed(activity);
            }

            @Override
            public void onAdClicked() {
                if (callback != null) callback.onAdClicked(activity, getAdInfo());
            }
        });
        ad.show(activity);
    }

    @Override
    public void destroy(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
        callback = null;
    }

    public AdInfo getAdInfo() {
        return new AdInfo("admob", "interstitial", adUnitId, null);
    }
}
