package app.ads3;

import static androidx.window.layout.d_2.q;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import adapters.AdController;
import adapters.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;
import app.ads.util.AdStateTracker;
import config.DebugConfig;
import logging.AppLogger;
import com.google.android.gms.ads.AdRequest;

public class InterstitialManager extends AdLoader {

    static {
        q("", "");
    }

    public static final String KEY_ENABLED = q("", "");
    public static final String KEY_UNIT_ID = q("", "");
    public static final String KEY_PERSONALIZED = q("", "");

    public AppOpenAd interstitialAd = null;
    public final Object lock = new Object();
    public String adUnitId = "";
    public long loadTimeMillis = -1;

    public boolean consentGranted = false;

    public InterstitialManager() {
    }

    @Override
    public String getTag() {
        return q("", "") + formatAdUnitId(adUnitId);
    }

    @Override
    public boolean isAdAvailable() {
        // 加载超过 4 小时的广告视为过期
        boolean isExpire = System.currentTimeMillis() - loadTimeMillis > 4 * 3600 * 1000L;
        if (isExpire) {
            interstitialAd = null;
        }
        return interstitialAd != null;
    }

    @Override
    public void load(Activity context, AdRequestConfig config, AdController.AdCallback callback) {

        AppLogger.getInstance().log(q("", ""));

        if (context == null || config.config == null || callback == null) {
            if (callback == null) {
                throw new IllegalArgumentException(q("", ""));
            }
            callback.onAdLoadFailed(context, new AdError(q("", "")));
            return;
        }

        this.callback = callback;
        this.extras = config.config;

        AdManager.initialize(context, personalized, new InitCallback(this, context, callback));
    }

    public boolean enabled;
    public String requestId;
    public boolean personalized;
    public AdController.AdCallback callback;
    public androidx.appcompat.widget.i_2 extras;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public static class InitCallback implements AdInitCallback {
        private final InterstitialManager manager;
        private final Activity activity;
        private final AdController.AdCallback callback;

        InitCallback(InterstitialManager manager, Activity activity, AdController.AdCallback callback) {
            this.manager = manager;
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onComplete(boolean success) {
            AppLogger.getInstance().log(q("", "") + success);

            activity.runOnUiThread(new InitRunnable(this, success));
        }

        // 将success包装起来，确保可以被ui线程访问
        private static class InitRunnable implements Runnable {
            private final InitCallback initCallback;
            private final boolean success;

            InitRunnable(InitCallback initCallback, boolean success) {
                this.initCallback = initCallback;
                this.success = success;
            }

            @Override
            public void run() {
                if (success) {
                    InterstitialManager manager = this.initCallback.manager;
                    Activity activity = this.initCallback.activity;
                    androidx.appcompat.widget.i_2 extras = manager.extras;

                    manager.onMainThreadInitSuccess(extras, activity.getApplicationContext());

                } else {
                    AdController.AdCallback callback = this.initCallback.callback;
                    if (callback != null) {
                        callback.onAdLoadFailed(this.initCallback.activity, new AdError(q("", "")));
                    }
                }
            }
        }

    }

    // 在主线程回调中执行
    private void onMainThreadInitSuccess(androidx.appcompat.widget.i_2 extras, Context appContext) {
        Bundle bundle = (Bundle) extras.b;
        if (bundle != null) {
            this.enabled = bundle.getBoolean(KEY_ENABLED);
            this.requestId = ((Bundle) extras.b).getString(KEY_UNIT_ID, "");
            this.personalized = ((Bundle) extras.b).getBoolean(KEY_PERSONALIZED);
        }

        if (this.enabled) {
            AdManager.applyRequestConfiguration();
        }

        try {
            String realUnitId = (String) extras.a;
            if (DebugConfig.isDebug) {
                Log.e(q("", ""), q("", "") + realUnitId);
            }
            this.adUnitId = realUnitId;

            AdRequest.Builder builder = new AdRequest.Builder();

            loadCallback = new InterstitialLoadCallback2(this, appContext);

            consentGranted = DebugConfig.isConsentForced(appContext) || AdStateTracker.isConsentGranted(appContext);
            AdManager.setMuted(appContext, consentGranted);

            AppOpenAd.load(appContext, adUnitId, builder.build(), loadCallback);
        } catch (Throwable e) {
            AdController.AdCallback currentCallback = callback;
            if (currentCallback != null) {
                currentCallback.onAdLoadFailed(appContext, new AdError(q("", "")));
            }
            AppLogger.getInstance().logException(e);
        }
    }

    private static class InterstitialContentCallback extends FullScreenContentCallback {
        private final InterstitialManager manager;
        private final Activity activity;
        private final AdLoader.ShowCallback showCallback;

        InterstitialContentCallback(InterstitialManager manager, Activity activity, AdLoader.ShowCallback showCallback) {
            super();
            this.manager = manager;
            this.activity = activity;
            this.showCallback = showCallback;
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            AppLogger.getInstance().log(q("", ""));
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();

            if (manager.callback != null) {
                manager.callback.onAdClicked(activity, manager.getAdInfo());
            }
            AppLogger.getInstance().log(q("", ""));
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            if (activity != null) {
                if (!manager.consentGranted) {
                    AdStateTracker.getInstance().onAdHidden(activity);
                }

                AppLogger.getInstance().log(q("", ""));
                if (manager.callback != null) {
                    manager.callback.onAdClosed(activity);
                }
            }

            if (manager.interstitialAd != null) {
                manager.interstitialAd.setFullScreenContentCallback(null);
                manager.interstitialAd = null;
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
            synchronized (manager.lock) {
                if (activity != null) {
                    if (!manager.consentGranted) {
                        AdStateTracker.getInstance().onAdHidden(activity);
                    }

                    AppLogger.getInstance().log(q("", "") + adError.getMessage());

                    if (showCallback != null) {
                        showCallback.onResult(false);
                    }
                }
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            synchronized (manager.lock) {
                if (activity != null) {
                    AppLogger.getInstance().log(q("", ""));
                    if (showCallback != null) {
                        showCallback.onResult(true);
                    }
                }
            }
        }
    }

    @Override
    public void show(Activity activity, AdLoader.ShowCallback showCallback) {
        if (!(activity instanceof Activity)) {
            throw new IllegalArgumentException(q("", ""));
        }

        if (isAdAvailable()) {
            InterstitialContentCallback fullScreenCallback = new InterstitialContentCallback(this, activity, showCallback);

            interstitialAd.setFullScreenContentCallback(fullScreenCallback);

            if (!consentGranted) {
                AdStateTracker.getInstance().onAdShowing(activity);
            }

            // 直接调用，interstitialAd不可能为空，因为isAdAvailable()检查了interstitialAd不为空
            interstitialAd.show(activity);

        } else if (showCallback != null) {
            showCallback.onResult(false);
        }
    }

    @Override
    public void destroy(Activity activity) {
        try {
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(null);
                interstitialAd = null;
            }

            callback = null;
            loadCallback = null;

            AppLogger.getInstance().log(q("", ""));
        } catch (Throwable e) {
            AppLogger.getInstance().logException(e);
        }
    }

    public AdInfo getAdInfo() {
        return new AdInfo(q("", ""), q("", ""), adUnitId, null);
    }
}
