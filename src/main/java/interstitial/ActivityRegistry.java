package interstitial;

import android.content.Context;

/** Per-process holder of the interstitial hook; screens reach it through {@link #provider}. */
public class ActivityRegistry extends ActivityHandler {
    public static final Provider provider = new Provider();

    public ActivityHandler delegate = new ActivityHandler();

    public static final class Provider {
        private ActivityRegistry instance;

        public synchronized ActivityHandler get(Context context) {
            if (instance == null) {
                instance = new ActivityRegistry();
            }
            return instance;
        }
    }
}
