package androidx.activity;

import whatsapp.scan.whatscan.ui.activity.SplashActivity;

/** A step of the splash screen, run when its wait is over: the splash goes on to the next screen. */
public final class g implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public g(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.openNextScreen();
    }
}
