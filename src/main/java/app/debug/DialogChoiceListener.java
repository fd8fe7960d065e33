/*
 * Reacts to a choice in a dialog hosted by DebugPreferenceFragment2. It closes that dialog and
 * opens an AdLoadingDialog on the host's activity. The new dialog shows its content view when the
 * chosen index is non-zero, or its error view when index 0 was picked.
 */
package app.debug;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.AdLoadingDialog;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {

    public final DebugPreferenceFragment2 host;

    public DialogChoiceListener(DebugPreferenceFragment2 host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DebugPreferenceFragment2 host = this.host;
        int i = DebugPreferenceFragment2.DEFAULT_VALUE;
        // Intrinsics.checkNotNull throws a NullPointerException here if host is null, before the
        // dialog is dismissed.
        Intrinsics.checkNotNull(host, androidx.window.layout.d_2.q("Gmgac3Uw", "aueqKkMu"));

        dialog.dismiss();

        // Only index 0 takes the error path. Any other value, including the negative button
        // constants such as BUTTON_POSITIVE (-1), counts as success.
        boolean success = which != 0;

        final AdLoadingDialog loadingDialog = new AdLoadingDialog(this.host.getHostActivity(),
                new NoOpListener());
        // show() runs before the state is chosen, so the dialog is already visible when
        // showContent or showError is applied.
        loadingDialog.show();

        if (success) {
            loadingDialog.showContent();
        } else {
            loadingDialog.showError();
        }
    }
}
