package registry;

import android.app.Activity;

/** Something the activity registry attaches to a screen before it hands on to the paywall. */
public interface ActivityHook {
    void attach(Activity activity);
}
