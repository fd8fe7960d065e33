package adcore;

import android.app.Activity;
import android.content.Context;

/**
 * Per-process registry of the full-screen ad shown when a screen is left. Screens reach it
 * through {@link #provider}; {@link #delegate} is the ad manager that follows their resumes.
 */
public class ActivityRegistry {
    public static final Provider provider = new Provider();

    /** Set by the ad code that follows screen resumes; null while none is registered. */
    public AdManager delegate;

    /**
     * Shows the exit ad, then runs {@code then}. No exit ad is held here (the ad network
     * stand-ins never fill one), so {@code then} runs at once.
     */
    public void showThen(Activity activity, Runnable then) {
        if (then != null) {
            then.run();
        }
    }

    public static final class Provider {
        private ActivityRegistry instance;

        public synchronized ActivityRegistry get(Context context) {
            if (instance == null) {
                instance = new ActivityRegistry();
            }
            return instance;
        }
    }
}
