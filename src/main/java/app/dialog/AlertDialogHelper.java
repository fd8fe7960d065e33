package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.ui.support.ItemClickListener;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Tells that the system WebView can't run the web client; its button opens the WebView's store
 * page (app.ui.support.ItemClickListener, default kind).
 */
public class AlertDialogHelper {
    public final Context hostContext;

    public AlertDialogHelper(Context context) {
        this.hostContext = context;
    }

    public AlertDialog dialog;

    public void show() {
        dialog = new AlertDialog.Builder(hostContext)
                .setMessage(R.string.webview_unsupported_message)
                .setPositiveButton(android.R.string.ok, (d, which) -> new ItemClickListener(this, 3).onClick(null))
                .show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
