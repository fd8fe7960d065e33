package analytics;

import android.app.Activity;

import whatsapp.scan.whatscan.util.AppLog;

/** Notes that a screen was opened (no analytics service is served here: the log keeps it). */
public final class Analytics {
    private Analytics() {
    }

    public static void track(Activity activity) {
        AppLog.logInfo(activity.getClass().getSimpleName());
    }
}
