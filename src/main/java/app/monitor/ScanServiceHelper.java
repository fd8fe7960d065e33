package app.monitor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import whatsapp.scan.whatscan.service.ChatService;

/** Notification-listener access for ChatService: state, settings screen and restart. */
public final class ScanServiceHelper {
    public static final String serviceTag = "ChatService";
    /** 1 once storage and notification access were both granted on the permission page. */
    public static int permissionState;

    private ScanServiceHelper() {
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isEnabled(Context context) {
        return isNotificationListenerEnabled(context);
    }

    /** Whether capture was switched on by granting both accesses. */
    public static boolean isScanEnabled() {
        return permissionState == 1;
    }

    public static void openNotificationSettings(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), requestCode);
    }

    /** Toggles the service component so the system binds the listener again. */
    public static void restartService(Context context) {
        ComponentName component = new ComponentName(context, ChatService.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        if (Build.VERSION.SDK_INT >= 24) {
            NotificationListenerService.requestRebind(component);
        }
    }
}
