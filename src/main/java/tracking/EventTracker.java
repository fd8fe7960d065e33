package tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import prefs.PrefsStore;

/**
 * Sends the app's named events to analytics. status is -1 until init reads whether reporting is
 * on (1, the default) or off (0).
 */
public class EventTracker {
    private static EventTracker instance;

    public int status = -1;

    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void init(Context context) {
        status = PrefsStore.getInt(context, "analytics_status", 1);
    }

    public void logEvent(Context context, String name, String value) {
        if (status == -1) {
            init(context);
        }
        if (status == 0) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("value", value);
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    /** An event with its source: reported when reporting is on. */
    public static void trackEvent(Context context, String name, String defaultSource, String source) {
        EventTracker tracker = getInstance();
        if (tracker.status == -1) {
            tracker.init(context);
        }
        if (tracker.status == 0) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("source", source == null || source.isEmpty() ? defaultSource : source);
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }
}
