package flags;

import android.content.Context;

import config.DebugConfig;

/**
 * The app's debug switches that its screens test before reading the debug store's overrides
 * (ad filter, consent, test device). They follow DebugConfig.isDebug, which MyApp turns off.
 */
public final class RemoteFeatureFlags {
    private RemoteFeatureFlags() {
    }

    public static boolean isDebugBuild() {
        return DebugConfig.isDebug;
    }

    public static boolean isEnabled() {
        return DebugConfig.isDebug;
    }

    public static boolean isDebugEnabled() {
        return DebugConfig.isDebug;
    }

    public static boolean isEnabledFor(Context context) {
        return DebugConfig.isDebug;
    }

    /** Reminder workers are scheduled by the minute of the hour (debug) or the hour of the day. */
    public static boolean isMinuteSchedule() {
        return DebugConfig.isDebug;
    }

    /** App-open ads switched off remotely: off unless a remote config turns it on. */
    public static boolean isOpenAdDisabled() {
        return false;
    }
}
