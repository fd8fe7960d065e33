package recentstatus;

import app.dialog.StoragePermissionDialog10;

import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;

/** The recent screen behind the storage dialog shown after a denial (below Android 11). */
public class RecentStatusDeleteCallback implements StoragePermissionDialog10.PermissionCallback10 {
    public final RecentStatusActivity activity;

    public RecentStatusDeleteCallback(RecentStatusActivity activity) {
        this.activity = activity;
    }
}
