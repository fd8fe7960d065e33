package app.web;

import android.content.DialogInterface;

import app.dialog.StoragePermissionDialog10;
import recentstatus.RecentStatusDeleteCallback;
import app.settings.ThemeSettings;
import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0: {
                HomeLauncher launcher = (HomeLauncher) this.target;
                launcher.showStatus(launcher.getString(2131886302));
                launcher.showStatus(launcher.getString(2131886313, new StringBuilder().append(ThemeSettings.getInstance(launcher).isAutoSwitchEnabled()).toString()));
                return;
            }
            default: {
                StoragePermissionDialog10 permissionDialog = (StoragePermissionDialog10) this.target;
                StoragePermissionDialog10.PermissionCallback10 listener = permissionDialog.listener;
                if (listener != null && !permissionDialog.permissionGranted) {
                    RecentStatusActivity.showPermissionView(((RecentStatusDeleteCallback) listener).activity, false);
                }
                return;
            }
        }
    }
}
