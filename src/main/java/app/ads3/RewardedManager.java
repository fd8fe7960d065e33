package app.ads3;

import static androidx.window.layout.d_2.q;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import adapters.AdController;
import adapters.BaseRewardedLoader;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;
import app.ads.util.AdStateTracker;
import config.DebugConfig;
import logging.AppLogger;
import com.google.android.gms.ads.AdRequest;

public class RewardedManager extends BaseRewardedLoader {

    static {
        q("", "");
    }

    public static final String KEY_ENABLED = q("", "");
    public static final String KEY_UNIT_ID = q("", "");
    public static final String KEY_PERSONALIZED = q("", "");

    public RewardedAd rewardedAd;
    public boolean consentGranted = false;

    @Override
    public String getTag() {
        return q("", "") + formatAdUnitId(adUnitId);
    }

    @Override
    public synchronized boolean isLoaded() {
        return rewardedAd != null;
    }

    @Override
    public void load(Activity activity, AdRequestConfig config, AdController.AdCallback callback) {
        AppLogger.getInstance().log(q("", ""));

        if (activity == null || config.config == null || callback == null) {
            if (callback == null) {
                throw new IllegalArgumentException(q("", ""));
            }
            callback.onAdLoadFailed(
                    activity,
                    new AdError(q("", "")));
            return;
        }

        this.callback = callback;
        this.extras = config.config;

        Bundle bundle = (Bundle) extras.b;
        if (bundle != null) {
            enabled = bundle.getBoolean(KEY_ENABLED);
            savedAdUnitId = ((Bundle) extras.b).getString(KEY_UNIT_ID, "");
            personalized = ((Bundle) extras.b).getBoolean(KEY_PERSONALIZED);
        }

        if (enabled) {
            AdManager.applyRequestConfiguration();
        }

        AdManager.initialize(activity, personalized, new RewardedInitCallback(this, activity, callback));
    }

    public boolean enabled;
    public String savedAdUnitId;
    public boolean personalized;
    public AdController.AdCallback callback;
    public androidx.appcompat.widget.i_2 extras;
    public String adUnitId;

    private static class RewardedInitCallback implements AdInitCallback {
        private final RewardedManager manager;
        private final Activity activity;
        private final AdController.AdCallback callback;

        RewardedInitCallback(RewardedManager manager, Activity activity, AdController.AdCallback callback) {
            this.manager = manager;
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onComplete(boolean success) {
            activity.runOnUiThread(new RewardedInitRunnable(this, success));
        }

        private static class RewardedInitRunnable implements Runnable {
            private final RewardedInitCallback initCallback;
            private final boolean success;

            RewardedInitRunnable(RewardedInitCallback initCallback, boolean success) {
                this.initCallback = initCallback;
                this.success = success;
            }

            @Override
            public void run() {
                if (success) {
                    RewardedManager manager = initCallback.manager;
                    Activity activity = initCallback.activity;
                    androidx.appcompat.widget.i_2 extras = manager.extras;

                    Context appContext = activity.getApplicationContext();

                    try {
                        String realUnitId = (String) extras.a;
                        if (DebugConfig.isDebug) {
                            Log.e(
                                    q("", ""),
                                    q("", "") + realUnitId);
                        }
                        manager.adUnitId = realUnitId;

                        FullScreenCallback fullScreenCallback = new FullScreenCallback(manager, appContext, activity);

                        AdRequest.Builder builder = new AdRequest.Builder();
                        manager.consentGranted = DebugConfig.isConsentForced(appContext) || AdStateTracker.isConsentGranted(appContext);
                        AdManager.setMuted(appContext, manager.consentGranted);

                        RewardedAd.load(activity, manager.adUnitId, builder.build(),
                                new LoadCallback(manager, fullScreenCallback, appContext));
                    } catch (Throwable e) {
                        AdController.AdCallback callback = manager.callback;
                        if (callback != null) {
                            callback.onAdLoadFailed(appContext,
                                    new AdError(q(
                                            "",
                                            "")));
                        }
                        AppLogger.getInstance().logException(e);
                    }
                } else {
                    AdController.AdCallback callback = initCallback.callback;
                    if (callback != null) {
                        callback.onAdLoadFailed(initCallback.activity, new AdError(q(
                                "",
                                "")));
                    }
                }
            }
        }
    }

    @Override
    public synchronized boolean show(Activity activity) {
        try {
            if (rewardedAd != null) {
                if (!consentGranted) {
                    AdStateTracker.getInstance().onAdShowing(activity);
                }

                Context context = activity.getApplicationContext();

                rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        AppLogger.getInstance().log(q("", ""));

                        AdController.AdCallback currentCallback = callback;
                        if (currentCallback != null) {
                            currentCallback.onRewarded(context);
                        }
                    }
                });

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public AdInfo getAdInfo() {
        return new AdInfo(q("", ""), q("", ""), adUnitId, null);
    }

    @Override
    public void destroy(Activity activity) {
        try {
            if (rewardedAd != null) {
                rewardedAd.setFullScreenContentCallback(null);
                rewardedAd = null;
            }

            AppLogger.getInstance().log(q("", ""));
        } catch (Throwable e) {
            AppLogger.getInstance().logException(e);
        }
    }
}
