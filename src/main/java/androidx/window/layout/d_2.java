package androidx.window.layout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.overlay.AdRequestManager;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.MmkvStore;

/**
 * Helpers that the app's code calls under this merged name. The hidden texts stay hidden:
 * {@link #q} decodes nothing and hands its first argument back as it is.
 */
public final class d_2 {

    private d_2() {
    }

    /** The app's hidden-string call: hands back {@code text} unchanged (no decoding). */
    public static String q(String text, String key) {
        return text;
    }

    /** The key a remote feature flag is stored under: its name as it is. */
    public static String u(String name) {
        return name;
    }

    /** Whether the language page's native card has loaded (AdRequestManager holds its view). */
    public static boolean w() {
        return AdRequestManager.getInstance().adView != null;
    }

    /**
     * Shows the language page's loaded card in container, moving it out of any earlier parent.
     * The view already carries the layout its request named. A banner container is made visible
     * here; a card's container is left to the caller. Returns whether the card was put on screen.
     */
    public static boolean D(Activity activity, ViewGroup container, int layoutId, boolean banner) {
        View ad = AdRequestManager.getInstance().adView;
        if (activity == null || activity.isFinishing() || container == null || ad == null) {
            return false;
        }
        if (ad.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        container.removeAllViews();
        container.addView(ad);
        if (banner) {
            container.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * Logs event (with source) once per onceKey, which MMKV keeps; true when it was logged now.
     */
    public static boolean B(Context context, String event, String source, String onceKey) {
        MmkvStore store = MmkvStore.Holder.INSTANCE;
        if (context == null || store.getBoolean2(onceKey, false)) {
            return false;
        }
        store.putBoolean2(onceKey, true);
        AnalyticsUtils.logEvent(context, event, source);
        return true;
    }

    /** The placement an ad request carries: the language of the app's current locale. */
    public static String s(android.content.Context context) {
        return whatsapp.scan.whatscan.util.LanguageUtils.getLocale(context).getLanguage();
    }

    /** The placement a rewarded ad request carries: the same as {@link #s}. */
    public static String v(android.content.Context context) {
        return s(context);
    }
}
