package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** Tells why the web screen wants to post notifications; the listener runs when it closes. */
public final class NotificationPromptDialog {

    public interface Listener {
        void onDone();
    }

    private NotificationPromptDialog() {
    }

    public static AlertDialog show(Activity activity, Listener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.web_notification_prompt)
                .setPositiveButton(R.string.web_open, null)
                .create();
        dialog.setOnDismissListener(d -> listener.onDone());
        dialog.show();
        return dialog;
    }
}
