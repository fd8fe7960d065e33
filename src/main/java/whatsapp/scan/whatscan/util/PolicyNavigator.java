/*
 * Decides whether ads may be shown, from consent and stored settings. Opens the privacy policy and
 * a fixed web page in in-app activities, and releases loaded ads when the stored ad setting
 * changes. shouldShowAds and setAdsEnabled both depend on isTermsAccepted, which reads one stored
 * boolean. openPrivacyPolicy and openWebPage open nothing unless checkWebViewAndNotify returns
 * true. They then pass the URL, title and night-mode state to the activity as Intent extras.
 */
package whatsapp.scan.whatscan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import adloader.AdLoader;
import admanager.AdManager;
import app.ads2.AdController;
import app.ads2.AdScheduler;
import app.overlay.AdRequestManager;
import app.overlay.InterstitialAdHolder;
import adunits.NativeAdHolder;
import app.overlay.OverlayManager;
import app.overlay.RewardAdManager;
import consent.ConsentManager;
import logging.AppLogger;
import app.settings.ThemeSettings;
import whatsapp.scan.whatscan.ads.openads.OpenAdManager;
import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.ui.activity.WhatScanPolicyActivity;
import whatsapp.scan.whatscan.ui.activity.common.CommonWebActivity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class PolicyNavigator extends AppUtils {
    public static final String policyTag = androidx.window.layout.d_2.q("Gm8DLiJlBXYtcnkwYjkmZwphGmxeYz9t", "bqYRaYc5");
    public static final String webUrl = androidx.window.layout.d_2.q("B3RGcAU6Fi9BNmZ0O28BLiZwAy87ZTttKy4sdCFs", "dpwOXDLh");

    public static boolean shouldShowAds(Context context) {
        if (!ConsentManager.getInstance().client.isAllowed(context)) {
            return false;
        }
        // A placement value is read with a default of 2. It is used only when isTermsAccepted and
        // h0 both return false. Example: with nothing stored and both false, 2 > 0 gives true.
        // With isTermsAccepted true, 0 > 0 gives false.
        int placement = MmkvStore.Holder.INSTANCE.getInt2(androidx.window.layout.d_2.q("ZFAKTyFFJ18cVRRTFkEbVDhWdl8KTxtOVA==", "Ug7UqiQw"), 2);
        // 标志已置位或 h0 成立时按 0 处理
        return (isTermsAccepted(context) || androidx.activity.p_2.h0(context) ? 0 : placement) > 0;
    }

    public static boolean isTermsAccepted(Context context) {
        return MmkvStore.Holder.INSTANCE.getBoolean2(androidx.window.layout.d_2.q("PFBtSSVfa0U_TwBFC0FE", "m3C3Umfi"), false);
    }

    public static void openPrivacyPolicy(Activity context) {
        if (context == null) {
            return;
        }

        // A null activity or a failed check returns before any Intent is built.
        if (!checkWebViewAndNotify(context, true, false, false)) {
            return;
        }

        String title = context.getString(2131886499);
        final int colorId = g0.a_2.getColor(context, R.color.white);
        final String tag = policyTag;
        boolean bol_ovm = ThemeSettings.getInstance(context).isNightModeActive(context);

        Intent intent = new Intent(context, WhatScanPolicyActivity.class);
        StringBuilder url = android.support.v4.media.b_2.g("https://apps.example/privacypolicy.html");

        // Get device's language and country
        Locale currentLocale = context.getResources().getConfiguration().locale;
        final String appendUrl;
        // The locale suffix is added only when a language is present: a fixed prefix, then the
        // language, then a separator and the country if there is one. Example: a language-only
        // locale adds the prefix and the language, with no separator.
        if (currentLocale != null && !TextUtils.isEmpty(currentLocale.getLanguage())) {
            final String language = currentLocale.getLanguage();
            String localizedUrl = language;
            final String country = currentLocale.getCountry();
            if (!TextUtils.isEmpty(country)) {
                localizedUrl += androidx.window.layout.d_2.q("Xw==", "jM6x16si") + country;
            }
            appendUrl = androidx.window.layout.d_2.q("ZWxTbgM9", "qgZ2dVxu") + localizedUrl;
        } else {
            // 无可用语言时不追加参数
            appendUrl = "";
        }

        // The extra keys are fixed strings, so the receiving activity must read them with the same
        // keys. The URL is finished here, with the suffix appended to the base.
        intent.putExtra(androidx.window.layout.d_2.q("GnJs", "LoJs8Vob"), url.append(appendUrl).toString());
        intent.putExtra(androidx.window.layout.d_2.q("DW8fb3I=", "V10HzKOU"), colorId);
        intent.putExtra(androidx.window.layout.d_2.q("EW0gaWw=", "C4tAH9bO"), tag);
        intent.putExtra(androidx.window.layout.d_2.q("G2lGbGU=", "QbJ84eR3"), title);
        intent.putExtra(androidx.window.layout.d_2.q("C2FAaw==", "IUXADyCz"), bol_ovm);
        context.startActivity(intent);

        AppLogger.getInstance().log(androidx.window.layout.d_2.q("FW8kcw9uNTpvbyZlJyAIbx1pUHlpQS10JHYqdHk=", "MqVJjAiv"));
    }

    public static void openWebPage(Activity context) {
        if (context == null) {
            return;
        }

        if (!checkWebViewAndNotify(context, true, false, false)) {
            return;
        }

        Intent i = new Intent(context, CommonWebActivity.class);
        String url = webUrl;
        i.putExtra(androidx.window.layout.d_2.q("G3Js", "JpO0KuCN"), url);
        i.putExtra(androidx.window.layout.d_2.q("G2lGbGU=", "zuMOiYdR"), context.getString(2131886563));
        i.putExtra(androidx.window.layout.d_2.q("CmEBaw==", "bHghSrY7"), ThemeSettings.getInstance(context).isNightModeActive(context));
        context.startActivity(i);
    }

    public static void setAdsEnabled(Activity activity, boolean enabled) {
        // Does nothing when the requested value equals isTermsAccepted. Otherwise it stores the
        // new value and sends a broadcast. It releases the ad loaders and holders below only when
        // enabled is true.
        boolean changed = isTermsAccepted(activity) != enabled;
        if (changed) {
            android.support.v4.media.session.b_2.h("HWUHSSJSEm0ndi5BNz0-", "0DWyMLAF", new StringBuilder(), enabled);
            MmkvStore.Holder.INSTANCE.putBoolean2(androidx.window.layout.d_2.q("NVAtSWpfBUUCTwBFFkFE", "kJfr9Wnu"), enabled);
        }

        // 状态变化时释放已加载的广告并发送通知
        if (changed) {
            if (enabled) {
                // AdLoader and RewardAdManager are reset before they are released. The other
                // managers are only released.
                AdLoader.getInstance().reset();
                AdLoader.getInstance().release(activity);
                OpenAdManager.getInstance().destroyAd(activity);
                AdManager.getInstance().release(activity);
                View nativeVieb = NativeAdHolder.getInstance().adView;
                if (nativeVieb != null) {
                    ViewGroup parent = (ViewGroup) nativeVieb.getParent();
                    if (parent != null) {
                        // removeAllViews clears every child of the parent container, not just the
                        // ad view. The detach happens before the holder's release.
                        parent.removeAllViews();
                    }
                }
                NativeAdHolder.getInstance().release(activity);

                // 先以 null 释放一次，异常忽略
                AdRequestManager adRequestManager = AdRequestManager.getInstance();
                try {
                    // An exception from the null release is printed and swallowed, so the release
                    // with the activity still runs.
                    adRequestManager.release(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AdRequestManager.getInstance().release(activity);

                View fnBanner_02 = OverlayManager.getInstance().overlayView;
                if (fnBanner_02 != null) {
                    ViewGroup parent = (ViewGroup) fnBanner_02.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                }
                OverlayManager.getInstance().release(activity);

                View cacheAd = InterstitialAdHolder.getInstance().adView;
                if (cacheAd != null) {
                    ViewGroup parent = (ViewGroup) cacheAd.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                }
                InterstitialAdHolder.getInstance().release(activity);

                RewardAdManager.getInstance().reset();
                RewardAdManager.getInstance().release(activity);

                AdScheduler.getInstance().release(activity);
                AdController.getInstance().release(activity);
            }
            // Sent whenever the value changed, including a change to false, where nothing is
            // released.
            Event.getInstance().sendBroadcast(activity, androidx.window.layout.d_2.q("K1Y2TgVfJUUOUg5TG18nRDRfIFQxVEU=", "IOISyZkN"));
        }
    }
}
