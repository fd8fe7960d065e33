/*
 * Reacts to a choice in a dialog hosted by DebugPreferenceFragment2. It closes that dialog and
 * maps the chosen index to a button id. It then opens a PermissionRequireDialog on the host's
 * activity, set up with that id and the permission type given at construction.
 */
package app.debug;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import whatsapp.scan.whatscan.ui.dialog.PermissionRequireDialog;

public final class PermissionChoiceListener implements DialogInterface.OnClickListener {

    public final DebugPreferenceFragment2 host;

    public final PermissionRequireDialog.PermissionType permissionType;

    public PermissionChoiceListener(DebugPreferenceFragment2 host, PermissionRequireDialog.PermissionType permissionType) {
        this.host = host;
        this.permissionType = permissionType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DebugPreferenceFragment2 host = this.host;
        PermissionRequireDialog.PermissionType type = this.permissionType;
        int i = DebugPreferenceFragment2.DEFAULT_VALUE;
        // Intrinsics.checkNotNull throws a NullPointerException if host or the permission type is
        // null, before the dialog is dismissed.
        Intrinsics.checkNotNull(host, androidx.window.layout.d_2.q("G2hbc1Iw", "EgP61yhM"));
        Intrinsics.checkNotNull(type, androidx.window.layout.d_2.q("Y3BdcjVpMHMmb24=", "w7G8XCUc"));

        dialog.dismiss();

        int defaultMode = PermissionRequireDialog.DEFAULT_MODE;
        int buttonId = 0;

        // Only indexes 1 and 2 pass through unchanged. Index 0, the negative button constants and
        // any higher index leave buttonId at 0. For example, which = 2 gives buttonId 2, while
        // which = 3 or which = -1 gives 0.
        switch (which) {
            case 1: {
                buttonId = 1;
                break;
            }
            case 2: {
                buttonId = 2;
                break;
            }
        }

        final PermissionRequireDialog dialog2 = new PermissionRequireDialog.Builder(this.host.getHostActivity())
                .build();
        // setup runs before show, so the new dialog already has its button id and permission type
        // when it appears.
        dialog2.setup(buttonId, this.permissionType);
        dialog2.show();
    }
}
