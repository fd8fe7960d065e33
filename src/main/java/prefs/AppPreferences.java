package prefs;

import android.content.Context;

/**
 * Per-process ad state the placement interstitial reads: when it last showed (its frequency cap)
 * and the loader name its requests carry once one was chosen.
 */
public class AppPreferences {
    private static AppPreferences instance;

    public long lastShowTime;
    public boolean loaderNameSet;
    public String loaderName = "";

    public static synchronized AppPreferences get(Context context) {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }
}
