/*
 * Stateless failure listener, shared through INSTANCE, that writes one verbose AppLog line: a
 * fixed prefix followed by the exception's string form.
 */
package app.guide.ui;

import static androidx.window.layout.d_2.q;

import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.util.AppLog;

public final class FailureLogCallback implements ca.d_2 {

    public static final FailureLogCallback INSTANCE = new FailureLogCallback();

    @Override
    public final void onFailure(Exception it) {

        String notificationType = MainActivity.pendingNotificationType;
        AppLog.logVerbose(q("DWgWYzpBB3AGZS5kBnACYRNlU2MYZTNrWnUaZBZ0FCAIYRps", "zjwq5RE8") + it);
    }
}
