package app.guide.ui;

import app.dialog.PermissionDialog;
import whatsapp.scan.whatscan.notication.NotificationUtil;
import whatsapp.scan.whatscan.ui.activity.MainActivity;

public final class PermissionCallback implements PermissionDialog.OnConfirmListener {

    public final MainActivity.PermissionRequest owner;

    public PermissionCallback(MainActivity.PermissionRequest ownerParam) {
        owner = ownerParam;
    }

    /**
     * allowPrompt is cleared before the notification permission is requested on the owning
     * activity.
     */
    @Override
    public final void onConfirm() {
        MainActivity activity = owner.activity;
        activity.allowPrompt = false;
        NotificationUtil.INSTANCE.requestPermission(activity);
    }
}
