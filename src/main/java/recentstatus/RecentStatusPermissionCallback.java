/*
 * Links the Android 11+ folder dialog's callback to the recent screen by holding that activity. It
 * declares no callback methods of its own.
 */
package recentstatus;

import app.dialog.StoragePermissionDialog11;

import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;

/** The recent screen behind the Android 11+ folder dialog. */
public class RecentStatusPermissionCallback implements StoragePermissionDialog11.PermissionCallback11 {
    public final RecentStatusActivity activity;

    public RecentStatusPermissionCallback(RecentStatusActivity activity) {
        this.activity = activity;
    }
}
