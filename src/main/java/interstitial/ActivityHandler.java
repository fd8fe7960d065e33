package interstitial;

import android.app.Activity;

/**
 * The interstitial hook a screen reports to. No interstitial ad is loaded in this build (the ad
 * network stand-ins never fill), so a task waiting on the ad runs at once.
 */
public class ActivityHandler {
    public void onCreated(Activity activity) {
    }

    public void onResumed(Activity activity) {
    }

    /** Shows the interstitial if one is ready, then runs the task. */
    public void runAfter(Activity activity, Runnable task) {
        task.run();
    }
}
