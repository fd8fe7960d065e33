package registry;

import android.app.Activity;
import android.content.Context;

/**
 * Per-process registry of the ad shown when a screen is left. No interstitial is loaded in this
 * build (the ad network stand-ins never fill), so leaving a screen shows nothing.
 */
public class ActivityRegistry {
    public static final Holder holder = new Holder();
    /** Attached to the splash before it hands on to the paywall; none is set in this build. */
    public ActivityHook hook;

    /** Back was pressed on a screen: the exit ad would show here. */
    public void handleBack(Activity activity) {
    }

    /** The screen is left for good: it stops following ad events. */
    public void unregister(Activity activity) {
    }

    public static final class Holder {
        private ActivityRegistry instance;

        public synchronized ActivityRegistry get(Context context) {
            if (instance == null) {
                instance = new ActivityRegistry();
            }
            return instance;
        }

        public ActivityRegistry getInstance(Context context) {
            return get(context);
        }
    }
}
