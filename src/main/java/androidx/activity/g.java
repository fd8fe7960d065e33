package androidx.activity;

import app.dialog.SaverHowToDialog;
import whatsapp.scan.whatscan.ui.activity.SplashActivity;
import whatsapp.scan.whatscan.ui.activity.staussaver.StatusSaverHomeActivity;

/** A step of the splash screen, run when its wait is over: the splash goes on to the next screen. */
public final class g implements Runnable {
    public final SplashActivity activity;
    public final int kind;
    public StatusSaverHomeActivity saverHome;

    public g(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Kind 6: the status saver hub's first visit shows the how-to dialog. */
    public g(StatusSaverHomeActivity saverHome, int kind) {
        this.activity = null;
        this.saverHome = saverHome;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (saverHome != null) {
            new SaverHowToDialog(saverHome).show();
            return;
        }
        activity.openNextScreen();
    }
}
