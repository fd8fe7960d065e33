/*
 * Lazily created singleton that holds at most one OpenAdLoader. isAdAvailable checks that the
 * loader and its adapter report an available ad, and expires it against lastLoadedAt using a
 * remote limit that defaults to 14,400,000 ms. showAdIfReady attaches an OpenAdCallback and shows
 * the ad, and it closes OpenAdLoadingActivity on each path that shows nothing. destroyAd releases
 * the adapter and both listeners and empties the field.
 */
package whatsapp.scan.whatscan.ads.openads;

import android.app.Activity;

import androidx.window.layout.d_2;

import adapters.AdController;
import adapters.AdLoader;
import adloader.OpenAdLoader;

import config.RemoteConfig;

import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.MmkvStore;

public class OpenAdManager {
    public static OpenAdManager instance;
    public static String logTag = d_2.q("", "");
    public OpenAdLoader adLoader;
    public long lastLoadedAt = 0L;
    public long lastShowTime;
    public long loadTime;
    public boolean isLoadingAd;

    /**
     * Synchronized, so threads making the first call at the same time still get a single instance.
     */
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
        // The field is copied to a local once, so the checks and the cleanup below all work on the
        // same loader.
        OpenAdLoader loader = adLoader;
        if (loader != null) {
            AdController controller = loader.adapter;
            if (controller != null) {
                controller.destroy(activity);
            }
            // After both listeners and the field are cleared, isAdAvailable returns false until a
            // new loader is assigned.
            loader.listener = null;
            loader.showListener = null;
            adLoader = null;
            AppLog.logDebug(logTag+d_2.q("", ""));
        }
    }

    public boolean isAdAvailable(Activity activity) {
        OpenAdLoader loader = adLoader;
        boolean adaValid = loader != null && loader.adapter != null && loader.adapter.isAdAvailable();
        if (adaValid) {

            long gap = System.currentTimeMillis() - lastLoadedAt;
            // A lastLoadedAt of 0 means there is no timestamp, so the ad never expires. Example:
            // with the default 14,400,000 ms limit, an ad marked 18,000,000 ms ago is destroyed
            // and reported as unavailable.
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
            // Set to true here; nothing in this class sets it back.
            isLoadingAd = true;
            OpenAdLoader loader = adLoader;
            loader.showListener = new OpenAdCallback(this, activity);
            AdLoader.ShowCallback callback = new AdLoader.ShowCallback() {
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
            AdLoader controller = loader.adapter;
            // The adapter is checked again before showing; if it is gone, the false callback path
            // closes the loading screen.
            if (controller != null && controller.isAdAvailable()) {
                loader.adapter.show(activity, callback);
            }
            else
            {
                callback.onResult(false);
            }
            // Reset after every show attempt, so expiry is not checked again until onAdShown sets
            // a new time.
            lastLoadedAt = 0L;
        } else {
            AppLog.logDebug(logTag+d_2.q("", ""));
            OpenAdLoadingActivity.Companion.dismiss();
        }
    }

}
