package ads;

import android.content.Context;

/**
 * Per-process holder of the interstitial manager. None is registered while no ad network fills,
 * so the screens skip their ad hooks.
 */
public class ActivityRegistry {
    public static final Provider INSTANCE = new Provider();
    public static final Provider holder = INSTANCE;

    public AdManager adManager;

    public static ActivityRegistry getInstance(Context context) {
        return INSTANCE.get(context);
    }

    public static final class Provider {
        private ActivityRegistry instance;

        public synchronized ActivityRegistry get(Context context) {
            if (instance == null) {
                instance = new ActivityRegistry();
            }
            return instance;
        }

        public ActivityRegistry forActivity(Context context) {
            return get(context);
        }

        public ActivityRegistry getInstance(Context context) {
            return get(context);
        }
    }
}
