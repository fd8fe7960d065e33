package pf;

import android.app.Activity;

import whatsapp.scan.whatscan.util.AppLog;

/**
 * Called by the policy screen once its signature check has passed. The first commit shows
 * nothing more of it than this call, so it only records that the screen passed.
 */
public final class Guard {
    private Guard() {
    }

    public static void protect(Activity activity) {
        AppLog.logInfo("policy screen passed its signature check: " + activity.getClass().getSimpleName());
    }
}
