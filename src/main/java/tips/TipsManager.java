/*
 * A lazily created singleton that records, on each check call, whether the app holds notification
 * permission, and logs the result. The result is kept in a public field for other code to read.
 */
package tips;

import android.app.Activity;

import whatsapp.scan.whatscan.notication.NotificationUtil;
import whatsapp.scan.whatscan.util.AppLog;

/** Checks, when the home screen opens, whether the reminder notifications can be shown. */
public final class TipsManager {
    private static TipsManager instance;
    /**
     * Stays false until check first runs, and is refreshed on every later call.
     */
    public boolean notificationsAllowed;

    public static synchronized TipsManager getInstance() {
        if (instance == null) {
            instance = new TipsManager();
        }
        return instance;
    }

    public void check(Activity activity) {
        notificationsAllowed = NotificationUtil.INSTANCE.hasPermission(activity);
        AppLog.logInfo("tips: notifications allowed " + notificationsAllowed);
    }
}
