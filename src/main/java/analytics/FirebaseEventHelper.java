package analytics;

import android.content.Context;

/**
 * Shapes analytics event and parameter names and values as Firebase Analytics takes them: names of
 * at most 40 letters, digits and underscores, values of at most 100 characters.
 */
public final class FirebaseEventHelper {
    private FirebaseEventHelper() {
    }

    /** Analytics is on whenever there is a context to log through. */
    public static boolean isEnabled(Context context) {
        return context != null;
    }

    public static String formatKey(String key) {
        String name = key == null ? "" : key.replaceAll("[^A-Za-z0-9_]", "_");
        return name.length() > 40 ? name.substring(0, 40) : name;
    }

    public static String formatValue(String value) {
        if (value == null) {
            return "";
        }
        return value.length() > 100 ? value.substring(0, 100) : value;
    }
}
