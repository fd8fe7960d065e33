/*
 * Stateless callback, shared through the single INSTANCE, whose b method writes one fixed verbose
 * message to AppLog and changes nothing else.
 */
package app.guide.ui;

import static androidx.window.layout.d_2.q;

import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.util.AppLog;

public final class ErrorLogCallback implements ca.b_2 {

    public static final ErrorLogCallback INSTANCE = new ErrorLogCallback();

    @Override
    public final void b() {

        String notificationType = MainActivity.pendingNotificationType;
        AppLog.logVerbose(q("DWgoYypBB3ABZTNkHHA8YQVlE2MhZS1rbXUzZFl0AyANYSNjJGw=", "innMAwzH"));
    }
}
