/*
 * Stand-in for Firebase Crashlytics internals (not served), under the names the app's merged
 * code gives them: the analytics hook-up keeps its parts; nothing is sent anywhere.
 */
package breadcrumbs;

/** Hears each breadcrumb the analytics hook-up passes on. */
public interface BreadcrumbHandler {
}
