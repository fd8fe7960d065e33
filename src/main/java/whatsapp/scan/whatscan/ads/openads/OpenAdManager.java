package whatsapp.scan.whatscan.ads.openads;

import android.app.Activity;

import androidx.window.layout.d_2;

import adcontrol.AdController;
import adcontrol.OpenAdController;
import adloader.BaseAdLoader;
import app.ads.loader.DefaultLoader;

import remote.RemoteConfig;

import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.MmkvStore;

public class OpenAdManager {
    public static OpenAdManager instance;
    public static String logTag = d_2.q("", "");
    public DefaultLoader adLoader;
    public long lastLoadedAt = 0L;
    public long lastShowTime;
    public boolean isLoadingAd;

    synchronized public static OpenAdManager getInstance() {
        if (instance == null) {
            instance = new OpenAdManager();
        }
        return instance;
    }

    /**
     * 销毁当前广告
     */
    public void destroyAd(Activity activity) {
        BaseAdLoader loader = adLoader;
        if (loader != null) {
            AdController controller = loader.controller;
            if (controller != null) {
                controller.destroy(activity);
            }
            loader.loadListener = null;
            loader.showListener = null;
            adLoader = null;
            AppLog.logDebug(logTag+d_2.q("", ""));
        }
    }

    public boolean isAdAvailable(Activity activity) {
        BaseAdLoader loader = adLoader;
        boolean adaValid = loader != null && loader.controller != null && loader.controller.isLoaded();
        if (adaValid) {

            long gap = System.currentTimeMillis() - lastLoadedAt;
            if (lastLoadedAt != 0L && gap > RemoteConfig.getInstance().getLong(activity, d_2.q("", ""), 14400000)) {
                destroyAd(activity);
                return false;
            }
        }
        return adaValid;
    }

    public void showAdIfReady(final Activity activity) {
        if (activity == null) {
            return;
        }
        if (PolicyNavigator.isTermsAccepted(activity)) {
            destroyAd(activity);
            AppLog.logDebug(logTag+d_2.q("", ""));
            OpenAdLoadingActivity.Companion.dismiss();
            return;
        }
        if (isAdAvailable(activity)) {
            isLoadingAd = true;
            BaseAdLoader loader = adLoader;
            OpenAdController.LoadCallback callback = new OpenAdController.LoadCallback() {
                @Override
                public void onResult(boolean success) {
                    AppLog.logDebug(logTag+d_2.q("", "")+success);
                    if (success) {
                        MmkvStore.Holder.INSTANCE.putLong2(d_2.q("", ""), System.currentTimeMillis());
                    } else {
                        AppLog.logDebug(logTag+d_2.q("", ""));
                        OpenAdLoadingActivity.Companion.dismiss();
                    }
                }
            };
            OpenAdController controller = loader.controller;
            if (controller != null && controller.isLoaded()) {
                loader.controller.show(activity, callback);
            }
            else
            {
                callback.onResult(false);
            }
            lastLoadedAt = 0L;
        } else {
            AppLog.logDebug(logTag+d_2.q("", ""));
            OpenAdLoadingActivity.Companion.dismiss();
        }
    }

}
