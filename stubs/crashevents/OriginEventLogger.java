/*
 * Stand-in for Firebase Crashlytics internals (not served), under the names the app's merged
 * code gives them: the analytics hook-up keeps its parts; nothing is sent anywhere.
 */
package crashevents;

import measurement.AnalyticsConnection;

/** Crash-origin events go out through this analytics connection. */
public class OriginEventLogger {
    public final AnalyticsConnection analytics;

    public OriginEventLogger(AnalyticsConnection analytics) {
        this.analytics = analytics;
    }
}
