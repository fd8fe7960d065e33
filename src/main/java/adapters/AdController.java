package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import logging.AppLogger;
import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;

/**
 * Base of every ad network adapter a waterfall step names: it loads one unit, reports through an
 * AdCallback, and logs each stage under its tag.
 */
public abstract class AdController {

    /** What an adapter reports back to the waterfall that started it. */
    public interface AdCallback {
        void onAdLoaded(Context context, View view, AdInfo info);

        void onAdClicked(Context context, AdInfo info);

        void onAdLoadFailed(Context context, AdError error);

        boolean isAutoRefresh();

        void onAdClosed(Context context);

        void onRewarded(Context context);

        void onAdImpression(Context context);

        default void onAdOpened(Context context, AdInfo info) {
        }
    }

    public abstract void load(Activity activity, AdRequestConfig requestConfig, AdCallback callback);

    public abstract void destroy(Activity activity);

    public abstract String getTag();

    /** The name the analytics events use for this adapter. */
    public String getAdName() {
        return getTag();
    }

    /** A unit id shortened for the log: its last part after '/'. */
    public String formatAdUnitId(String adUnitId) {
        if (adUnitId == null) {
            return "";
        }
        int slash = adUnitId.lastIndexOf('/');
        return slash >= 0 ? adUnitId.substring(slash + 1) : adUnitId;
    }

    public void logRequested(Context context) {
        AppLogger.getInstance().log(getTag() + " requested");
    }

    public void logLoaded(Context context) {
        AppLogger.getInstance().log(getTag() + " loaded");
    }

    public void logFailed(Context context, String message) {
        AppLogger.getInstance().log(getTag() + " failed: " + message);
    }

    public void logClicked(Context context) {
        AppLogger.getInstance().log(getTag() + " clicked");
    }

    public void logImpression(Context context) {
        AppLogger.getInstance().log(getTag() + " impression");
    }
}
