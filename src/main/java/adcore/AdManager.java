package adcore;

import android.app.Activity;

/** The ad manager an ActivityRegistry hands resume events to. */
public interface AdManager {
    void onActivityResumed(Activity activity);
}
