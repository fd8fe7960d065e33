/*
 * When the permission dialog is confirmed, clears MainActivity's allowPrompt flag before asking
 * NotificationUtil to request the permission for that activity.
 */
package app.guide.ui;

import app.dialog.PermissionDialog;
import whatsapp.scan.whatscan.notication.NotificationUtil;
import whatsapp.scan.whatscan.ui.activity.MainActivity;

public final class PermissionCallback implements PermissionDialog.OnConfirmListener {

    public final MainActivity owner;

    public PermissionCallback(MainActivity ownerParam) {
        owner = ownerParam;
    }

    @Override
    public final void onConfirm() {
        MainActivity activity = owner;
        activity.allowPrompt = false;
        NotificationUtil.INSTANCE.requestPermission(activity);
    }
}
