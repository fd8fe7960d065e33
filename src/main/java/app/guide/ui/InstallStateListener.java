/*
 * Receives install-state updates for MainActivity and calls its showSnackbar when the state's c()
 * value is 11; any other value is ignored. The incoming object must be an InstallState, or the
 * cast throws.
 */
package app.guide.ui;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

import whatsapp.scan.whatscan.ui.activity.MainActivity;

public final class InstallStateListener implements pb.a_2 {

    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void a(Object value) {


        MainActivity activity = this.activity;
        InstallState result = (InstallState) value;
        String notificationType = MainActivity.pendingNotificationType;
        Objects.requireNonNull(activity);
        if (result.c() == 11) {
            activity.showSnackbar();
        }
    }
}
