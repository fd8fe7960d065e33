package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad language the user picked for the Flutter pages' ads: set once a value is stored. */
public final class AdPrefs {
    private static final String PREFS = "ad_prefs";
    private static final String KEY_LANGUAGE = "ad_language";

    public final boolean isSet;
    public final String value;

    private AdPrefs(String value) {
        this.value = value == null ? "" : value;
        this.isSet = !this.value.isEmpty();
    }

    public static AdPrefs getPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new AdPrefs(prefs.getString(KEY_LANGUAGE, ""));
    }

}
