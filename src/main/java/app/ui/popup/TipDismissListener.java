/*
 * Dismiss listener for JsNewVersionTipDialog that asks the dialog's WebScreenView to reload the
 * page unless the Switch button set switched first.
 */
package app.ui.popup;

import android.content.DialogInterface;

public final class TipDismissListener implements DialogInterface.OnDismissListener {
    public final JsNewVersionTipDialog dialog;

    @Override
    public final void onDismiss(DialogInterface di) {
        JsNewVersionTipDialog dialog = this.dialog;
        if (!dialog.switched) {
            dialog.activity.reloadPage();
        }
    }

    public TipDismissListener(JsNewVersionTipDialog dialog) {
        this.dialog = dialog;
    }
}
