/*
 * Thin static wrappers over the platform AppOpsManager and Context calls used to check an app-op
 * for a package.
 */
package compat;

import android.app.AppOpsManager;
import android.content.Context;

/** App-op calls of API 29 and later (as androidx.core's AppOpsManagerCompat makes them). */
public final class AppOpsApi29 {
    private AppOpsApi29() {
    }

    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int noteOp(AppOpsManager manager, String op, int uid, String packageName) {
        // A missing manager gives 1, the value of AppOpsManager.MODE_IGNORED; noteOpNoThrow
        // returns an error mode instead of throwing when the uid and package do not match.
        return manager == null ? 1 : manager.noteOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
