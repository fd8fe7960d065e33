/*
 * Stand-in for Firebase Crashlytics internals (not served), under the names the app's merged
 * code gives them: the analytics hook-up keeps its parts; nothing is sent anywhere.
 */
package measurement;

import crashanalytics.AnalyticsBridge;

/** The analytics side Crashlytics registers with. */
public interface AnalyticsConnection {
    interface Handle {
    }

    /** A handle, or null when a listener is already registered under origin. */
    Handle registerListener(String origin, AnalyticsBridge listener);
}
