/*
 * Stateless listener, shared through the single INSTANCE, whose onComplete writes one fixed
 * verbose message to AppLog and changes no other state.
 */
package app.guide.ui;

import static androidx.window.layout.d_2.q;

import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.util.AppLog;

public final class CompleteLogCallback implements ca.c_2 {

    public static final CompleteLogCallback INSTANCE = new CompleteLogCallback();

    @Override
    public final void onComplete(ca.g it) {


        String notificationType = MainActivity.pendingNotificationType;
        AppLog.logVerbose(q("DGhXYx1BSXA8ZTNkAXAJYTNlU2MnZSprGHU-ZDV0VyAMb19wGmVNZQ==", "EzCO8NT2"));
    }
}
