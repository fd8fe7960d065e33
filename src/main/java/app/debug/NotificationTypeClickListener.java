/*
 * Handles a pick in a dialog of notification kinds. It dismisses the dialog, maps the chosen index
 * to a NotificationUtil type, and for some indexes also sets static NotificationUtil fields. It
 * then asks NotificationUtil.INSTANCE to show that notification in the fragment's activity.
 */
package app.debug;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import whatsapp.scan.whatscan.debug.DebugCommonFragment;
import whatsapp.scan.whatscan.notication.NotificationUtil;

public final class NotificationTypeClickListener implements DialogInterface.OnClickListener {
    public final DebugCommonFragment fragment;

    public NotificationTypeClickListener(DebugCommonFragment debugCommonFragment) {
        this.fragment = debugCommonFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DebugCommonFragment debugCommonFragment = this.fragment;
        dialogInterface.dismiss();
        // Starting value, kept for indexes 0 and 1 and for any index outside 0 to 5.
        NotificationUtil.NotificationType notificationType = NotificationUtil.NotificationType.WebMessageNotification;
        switch(which) {
            case 0:
                // Indexes 0 and 1 keep the WebMessageNotification type and differ only in the
                // static webMessageStyle they set.
                NotificationUtil.webMessageStyle = 0;
                break;
            case 1:
                NotificationUtil.webMessageStyle = 1;
                break;
            case 2:
                notificationType = NotificationUtil.NotificationType.DeleteMessageNotification;
                break;
            case 3:
                // This listener sets the force flags but never clears them, so they stay set for
                // later notifications.
                NotificationUtil.forcePrimaryRegular = true;
                notificationType = NotificationUtil.NotificationType.RegularNotification;
                break;
            case 4:
                NotificationUtil.forceSecondaryRegular = true;
                notificationType = NotificationUtil.NotificationType.RegularNotification;
                break;
            case 5:
                notificationType = NotificationUtil.NotificationType.ActionNotification;
                break;
        }
        NotificationUtil notificationUtil = NotificationUtil.INSTANCE;
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // notification is shown only while it is attached.
        FragmentActivity requireActivity = debugCommonFragment.requireActivity();
        notificationUtil.showNotification(requireActivity, notificationType);
    }
}
