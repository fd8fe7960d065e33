package config;

import android.content.Context;

/** Debug switches of the app and its ad code: off in this build (MyApp sets isDebug false). */
public class DebugConfig {
    public static final boolean DEBUG = false;
    public static boolean isDebug;
    public static boolean logEnabled;
    /** The app-config loader MyApp starts. */
    public static Object configHelper;

    public static boolean isEnabled(Context context) {
        return isDebug;
    }

    /** Whether a debug switch forces ads to play muted: off with the debug switches. */
    public static boolean isConsentForced(Context context) {
        return isDebug;
    }
}
