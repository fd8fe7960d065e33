/*
 * Reacts to the feedback screen's permission dialog: confirming closes the activity's dialog, and
 * cancelling does nothing.
 */
package app.guide.ui;

import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.ui.dialog.PermissionRequireDialog;

public class FeedbackPermissionListener implements PermissionRequireDialog.PermissionListener {

    public final FeedBackActivity activity;

    public FeedbackPermissionListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String path) {
        // Checking isShowing first means a dialog that is already closed is not dismissed a second
        // time.
        if (activity.permissionDialog.isShowing()) {
            activity.permissionDialog.dismiss();
        }
    }

    @Override
    public void onCancel() {

    }
}
