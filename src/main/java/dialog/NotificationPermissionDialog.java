package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** Explains why notifications are needed after a refusal; its button leads to the settings. */
public class NotificationPermissionDialog extends AlertDialog {
    public NotificationPermissionDialog(Activity activity, Runnable onOpenSettings) {
        super(activity);
        setMessage(activity.getString(R.string.home_notification_permission));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.home_allow),
                (d, w) -> onOpenSettings.run());
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (d, w) -> dismiss());
    }
}
