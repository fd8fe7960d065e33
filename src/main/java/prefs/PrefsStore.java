package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings the remote config sync writes (limits, switches, per-unit values), read with
 * the defaults the callers pass.
 */
public final class PrefsStore {
    private static final String NAME = "ad_settings";

    private PrefsStore() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        try {
            return getPreferences(context).getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** The whole remote config as stored, as JSON text; "" before any sync. */
    public static String getConfigJson(Context context) {
        try {
            return getPreferences(context).getString("config", "");
        } catch (ClassCastException e) {
            return "";
        }
    }

    /** A value stored for one ad unit: under the unit's key joined with the value's key. */
    public static int getKeyedInt(Context context, String configKey, String key, int defaultValue) {
        return getInt(context, configKey + "_" + key, defaultValue);
    }
}
