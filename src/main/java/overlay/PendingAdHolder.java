package overlay;

import android.app.Activity;

import app.ads2.AdGate;

/** A full-screen ad that was due while no screen could show it; the home screen shows it later. */
public class PendingAdHolder {
    private static PendingAdHolder instance;
    public boolean pending;

    public static synchronized PendingAdHolder getInstance() {
        if (instance == null) {
            instance = new PendingAdHolder();
        }
        return instance;
    }

    public void show(Activity activity) {
        pending = false;
        AdGate.showAd(activity);
    }
}
