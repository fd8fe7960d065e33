/*
 * Decides, for a resumed activity, whether to open the subscribe screen, the open-ad loading
 * screen or nothing. canShowOpenAd combines several checks on the currentActivity field: class
 * exclusions and the name rules in isExcludedActivity, the AdGate states, a remote flag, an ad
 * already showing and an active dialog. A BackInterceptor activity then gets the final say.
 * handleActivityResume passes its argument on to the start calls, but canShowOpenAd reads
 * currentActivity, so that field must already point to the resumed activity.
 */
package whatsapp.scan.whatscan.ads.openads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.window.layout.d_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.ads.AdActivity;

import app.ads2.AdGate;

import interceptor.BackInterceptor;

import flags.RemoteFeatureFlags;

import ads3.AdManager;

import whatsapp.scan.whatscan.debug.DebugActivity;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.ui.activity.NotificationLoadingActivity;
import whatsapp.scan.whatscan.ui.activity.SplashActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockCheckingActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSetEmailActivity;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebActivity1;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebHowToActivity;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.PolicyNavigator;

/**
 * 路由处理 - 根据 Activity 类型决定行为
 */
public class OpenAdRouter {

    public Activity currentActivity;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Checks whether the given {@code activity} is excluded from ads,
     * either by its type or by its simple class name.
     */
    public static boolean isExcludedActivity(Activity activity) {
        // A null activity counts as not excluded; isActivityEligible rejects null before it gets
        // here.
        if (activity == null)
            return false;

        // Hard exclusions by exact class
        if (activity instanceof AdActivity) {
            return true;
        }

        // The rules below compare the simple class name against suffixes, and in one case against
        // a prefix together with a suffix.
        String simpleName = activity.getClass().getSimpleName();

        if (simpleName.endsWith(d_2.q("", ""))) {
            return true;
        }

        if (simpleName.startsWith(d_2.q("", "")) && simpleName.endsWith(d_2.q("", ""))) {
            return true;
        }

        if (simpleName.endsWith(d_2.q("", ""))) {
            return true;
        }

        if (simpleName.endsWith(d_2.q("", ""))) {
            return true;
        }

        if (simpleName.endsWith(d_2.q("", ""))) {
            return true;
        }

        return simpleName.endsWith(d_2.q("", "")) || simpleName.endsWith(d_2.q("", ""));
    }

    /**
     * 检查是否可以显示开屏广告
     */
    public final boolean canShowOpenAd() {
        AppLog.logDirect(d_2.q("", ""), d_2.q("", "") + isActivityEligible() + d_2.q("", "") + AdGate.isLoaded() + d_2.q("", "") + RemoteFeatureFlags.isOpenAdDisabled() + d_2.q("", "") + AdManager.getInstance().isAdShowing() + d_2.q("", "") + whatsapp.scan.whatscan.util.AdGate.isDialogActive());

        // Any one of these conditions blocks the ad; AdGate.isLoaded() returning true is one of
        // them.
        if (currentActivity == null || !isActivityEligible() || AdGate.isLoaded() || RemoteFeatureFlags.isOpenAdDisabled() || AdManager.getInstance().isAdShowing() || whatsapp.scan.whatscan.util.AdGate.isDialogActive()) {
            return false;
        }

        // A BackInterceptor activity makes the final decision through allowOpenAd; all other
        // eligible activities allow the ad.
        if (currentActivity instanceof BackInterceptor) {
            AppLog.logDirect(d_2.q("", ""), d_2.q("", "") + ((BackInterceptor) currentActivity).allowOpenAd());
            return ((BackInterceptor) currentActivity).allowOpenAd();
        }

        return true;
    }

    /**
     * 检查 Activity 是否符合开屏广告条件
     */
    public final boolean isActivityEligible() {
        return currentActivity != null && !(currentActivity instanceof DebugActivity) && !(currentActivity instanceof SplashActivity) && !(currentActivity instanceof FeedBackActivity) && !(currentActivity instanceof ProxyBillingActivity) && !(currentActivity instanceof NotificationLoadingActivity) && !(currentActivity instanceof OpenAdLoadingActivity) && !isExcludedActivity(currentActivity);
    }

    public final void handleActivityResume(Activity activity) {
        // Taken from the field of either WhatsWeb activity, always true for FeedBackActivity, and
        // false for any other activity.
        boolean finishOnExit = false;

        if (activity instanceof WhatsWebHowToActivity) {
            finishOnExit = ((WhatsWebHowToActivity) activity).finishOnExit;
        } else if (activity instanceof WhatsWebActivity1) {
            finishOnExit = ((WhatsWebActivity1) activity).finishOnExit;
        } else if (activity instanceof FeedBackActivity) {
            finishOnExit = true;
        }

        // Counts as a lock screen for GestureLockCheckingActivity, or for TalviTraSetEmailActivity
        // opened from VERIFY.
        boolean isLockScreen = activity instanceof GestureLockCheckingActivity || (activity instanceof TalviTraSetEmailActivity && ((TalviTraSetEmailActivity) activity).fromPage == TalviTraSetEmailActivity.FromPage.VERIFY);

        AppLog.logDirect(d_2.q("", ""), d_2.q("", "") + finishOnExit + d_2.q("", "") + isLockScreen);

        // Example: an eligible ordinary activity for which shouldShowAds is true starts
        // SubscribeActivity and returns, so no open ad is shown. When shouldShowAds is false, or
        // the activity is an exit or lock screen, control falls through to the open-ad check.
        if (canShowOpenAd() && PolicyNavigator.shouldShowAds(activity)) {
            String logTag = PolicyNavigator.policyTag;
            if (!finishOnExit && !isLockScreen) {
                SubscribeActivity.start(activity, d_2.q("", ""));
                // When this stored flag is true (it defaults to false),
                // GestureLockCheckingActivity is started after SubscribeActivity.
                boolean isFlag = MmkvStore.Holder.INSTANCE.getBoolean2(d_2.q("", ""), false);
                android.support.v4.media.session.b_2.h("", "", new StringBuilder(), isFlag);
                if (isFlag) {
                    GestureLockCheckingActivity.start(activity);
                }
                return;
            }
        }
        // canShowOpenAd is evaluated again here, so a state change since the first check is taken
        // into account.
        if (canShowOpenAd()) {
            OpenAdLoadingActivity.Companion.start(activity, false);
        }
    }
}
