/*
 * Stand-in for Firebase Crashlytics internals (not served), under the names the app's merged
 * code gives them: the analytics hook-up keeps its parts; nothing is sent anywhere.
 */
package crashanalytics;

import java.util.ArrayList;
import java.util.List;

import breadcrumbs.BreadcrumbHandler;
import crashevents.BlockingEventLogger;
import crashevents.BreadcrumbReceiver;

/** What waits for analytics: handlers registered early, then the receiver and logger once hooked up. */
public class AnalyticsProxy {
    public final List<BreadcrumbHandler> breadcrumbHandlers = new ArrayList<>();
    public BreadcrumbReceiver breadcrumbSource;
    public BlockingEventLogger eventLogger;
}
