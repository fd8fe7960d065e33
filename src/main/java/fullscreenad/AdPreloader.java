package fullscreenad;

import android.app.Activity;

import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.PolicyNavigator;

/**
 * Preloads the full-screen ad for a place (the paywall opened from the guide asks for one). A
 * premium user gets none. The ad network stand-ins never fill a request, so a load only logs.
 */
public final class AdPreloader {
    public static final String TAG = "AdPreloader";
    /** Reloads asked for by ad events while the paywall is open; the paywall resets it. */
    public static int reloadCount;

    private AdPreloader() {
    }

    public static boolean isEnabled() {
        return !PolicyNavigator.isTermsAccepted(null);
    }

    public static void load(Activity activity, String place) {
        if (!isEnabled() || activity == null || activity.isFinishing()) {
            return;
        }
        AppLog.logPair(TAG, place);
    }
}
