package whatsapp.scan.whatscan.util;

import android.app.Activity;

/** Whether a screen is gone: finishing or destroyed (a null one counts as gone). */
public final class ActivityState {
    private ActivityState() {
    }

    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
