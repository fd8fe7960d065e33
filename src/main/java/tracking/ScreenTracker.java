package tracking;

import android.app.Activity;

import whatsapp.scan.whatscan.util.AnalyticsUtils;

/** Records that a screen was shown, as an analytics event named after the screen's class. */
public final class ScreenTracker {
    private ScreenTracker() {
    }

    public static void trackScreen(Activity activity) {
        AnalyticsUtils.logDefaultEvent(activity, activity.getClass().getSimpleName());
    }
}
