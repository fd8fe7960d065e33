/*
 * Dismiss listener for JsNewVersionTipDialog that logs an analytics event through AnalyticsUtils,
 * using the dialog's context, unless the dialog's switched flag is true.
 */
package app.ui.popup;

import android.content.DialogInterface;

import whatsapp.scan.whatscan.util.AnalyticsUtils;

public final class ModeDismissListener implements DialogInterface.OnDismissListener {
    public final JsNewVersionTipDialog dialog;

    @Override
    public final void onDismiss(DialogInterface di) {
        JsNewVersionTipDialog dialog = this.dialog;
        // Switch sets the flag before dismissing, so only other dismissals are logged.
        if (!dialog.switched) {
            AnalyticsUtils.logEvent(dialog.context, androidx.window.layout.d_2.q("GGhTdAV3XGI=", "6nGPyDd3"),
                    androidx.window.layout.d_2.q("Im8UaT9fEHUhZBRjP28VZQ==", "QFio3U5O"));
        }
    }

    public ModeDismissListener(JsNewVersionTipDialog dialog) {
        this.dialog = dialog;
    }
}
