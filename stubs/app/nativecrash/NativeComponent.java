/* Stand-in for Crashlytics' native component (not served): no native crash handler in this build. */
package app.nativecrash;

public interface NativeComponent {
}
