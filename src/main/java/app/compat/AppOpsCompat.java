/*
 * Static pass-throughs to platform APIs: each method forwards its arguments unchanged to
 * Context.getSystemService or AppOpsManager and returns the platform's result. The NoThrow variant
 * reports a denied operation through its return code instead of throwing.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;

public class AppOpsCompat {
    public static <T> T getService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static int noteProxyOp(AppOpsManager manager, String op, String packageName) {
        return manager.noteProxyOp(op, packageName);
    }

    public static int noteProxyOpNoThrow(AppOpsManager manager, String op, String packageName) {
        return manager.noteProxyOpNoThrow(op, packageName);
    }

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }
}
