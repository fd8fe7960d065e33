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

    /** Whether an ad's text holds a word the config blocks (stored comma-separated; none before a sync). */
    public static boolean isTextBlocked(Context context, String text) {
        String words;
        try {
            words = getPreferences(context).getString("blocked_words", "");
        } catch (ClassCastException e) {
            return false;
        }
        for (String word : words.split(",")) {
            if (!word.trim().isEmpty() && text.contains(word.trim())) {
                return true;
            }
        }
        return false;
    }
}
