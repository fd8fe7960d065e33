package adui;

import android.content.Context;

/** The text label an ad request may carry (off unless set). */
public class AdTextConfig {
    private static AdTextConfig instance;

    public boolean enabled;
    public String label = "";

    public static synchronized AdTextConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AdTextConfig();
        }
        return instance;
    }
}
