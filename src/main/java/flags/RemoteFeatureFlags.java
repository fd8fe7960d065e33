package flags;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import callback.CloseCallback;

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

    /** Screenshots of the lock screens are allowed in debug builds only. */
    public static boolean allowScreenshots() {
        return DebugConfig.isDebug;
    }

    /** Debug builds run the screens without their ad hooks. */
    public static boolean isAdFree() {
        return DebugConfig.isDebug;
    }

    /** Debug builds skip the app-open ad. */
    public static boolean isOpenAdDisabled() {
        return DebugConfig.isDebug;
    }

    /** The debug prompt that AdGate shows before an ad; when off, the ad goes ahead at once. */
    public static boolean isActive(Context context) {
        return DebugConfig.isDebug;
    }

    /** Asks whether to show the ad: OK answers not canceled, Cancel or back answers canceled. */
    public static void show(Activity activity, CloseCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(android.R.string.dialog_alert_title)
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.onResult(false))
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onResult(true))
                .setOnCancelListener(d -> callback.onResult(true))
                .setOnDismissListener(d -> callback.onClose())
                .show();
    }
}
