package permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.dialog.BatteryOptimizationDialog;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;

/**
 * The battery dialog of the deleted-messages screen: confirming asks the system to leave the app
 * out of battery optimization (the answer comes back as request 1004); cancelling does nothing.
 */
public final class PermissionGuideListener implements BatteryOptimizationDialog.BatteryDialogListener {
    public final LorreTroActivity activity;

    public PermissionGuideListener(LorreTroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, 1004);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
    }
}
