package feature;

import android.app.Activity;
import android.content.Context;

/**
 * Starts the multi-account entry of the home screen. An entry that is open is kept as delegate
 * and told when the home screen resumes; then it is done and let go.
 */
public class FeatureEntryManager implements FeatureEntry {
    public static final Companion Companion = new Companion();
    private static FeatureEntryManager instance;

    public FeatureEntry delegate;
    public Runnable pending;

    public static final class Companion {
        public FeatureEntry getInstance(Context context) {
            synchronized (FeatureEntryManager.class) {
                if (instance == null) {
                    instance = new FeatureEntryManager();
                }
                return instance;
            }
        }
    }

    /** Opens the entry: runs its action now and waits for the home screen to come back. */
    public void start(Activity activity, Runnable action) {
        pending = action;
        delegate = this;
        action.run();
    }

    @Override
    public void onActivityResume(Activity activity) {
        pending = null;
        delegate = null;
    }
}
