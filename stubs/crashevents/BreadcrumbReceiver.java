/*
 * Stand-in for Firebase Crashlytics internals (not served), under the names the app's merged
 * code gives them: the analytics hook-up keeps its parts; nothing is sent anywhere.
 */
package crashevents;

import java.util.ArrayList;
import java.util.List;

import breadcrumbs.BreadcrumbHandler;

/** Keeps the breadcrumb handlers registered with it. */
public class BreadcrumbReceiver {
    public final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public void register(BreadcrumbHandler handler) {
        handlers.add(handler);
    }
}
