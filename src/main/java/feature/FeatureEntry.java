package feature;

import android.app.Activity;

/** A home-screen entry that is told when the home screen comes back to the front. */
public interface FeatureEntry {
    void onActivityResume(Activity activity);
}
