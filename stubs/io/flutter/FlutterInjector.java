/*
 * Stand-in for the Flutter engine (a host program, not served): the embedding members the app
 * calls, with no engine behind them. Messages sent to a channel reach a handler registered on the
 * same executor; other sends get a null reply.
 */
package io.flutter;

public final class FlutterInjector {
    private static final FlutterInjector INSTANCE = new FlutterInjector();
    private final FlutterLoader loader = new FlutterLoader();

    public static FlutterInjector instance() {
        return INSTANCE;
    }

    public FlutterLoader flutterLoader() {
        return loader;
    }

    public static final class FlutterLoader {
        /** Where the Dart bundle would be; no bundle ships with this build. */
        public String findAppBundlePath() {
            return "flutter_assets";
        }
    }
}
