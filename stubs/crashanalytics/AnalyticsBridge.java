/*
 * Stand-in for Firebase Crashlytics internals (not served), under the names the app's merged
 * code gives them: the analytics hook-up keeps its parts; nothing is sent anywhere.
 */
package crashanalytics;

import crashevents.BlockingEventLogger;
import crashevents.BreadcrumbReceiver;

/** The listener registered with analytics, and what it passes on to once hooked up. */
public class AnalyticsBridge {
    public BreadcrumbReceiver breadcrumbReceiver;
    public BlockingEventLogger eventLogger;
}
