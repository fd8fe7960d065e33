package startup;

import android.app.Activity;

import tracking.EventTracker;

/** First step of the home screen: reads whether analytics reporting is on. */
public final class StartupInit {
    private StartupInit() {
    }

    public static void init(Activity activity) {
        EventTracker.getInstance().init(activity.getApplicationContext());
    }
}
