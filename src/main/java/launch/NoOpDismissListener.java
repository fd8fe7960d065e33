package launch;

import android.app.Activity;
import android.content.Intent;

/** Opens a screen after a short wait (the notification-access guide over the system settings). */
public final class NoOpDismissListener implements Runnable {
    public final Activity activity;
    public final Class<?> target;

    public NoOpDismissListener(Activity activity, Class<?> target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, target));
    }
}
