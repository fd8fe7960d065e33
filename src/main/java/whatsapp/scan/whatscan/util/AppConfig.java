package whatsapp.scan.whatscan.util;

import androidx.window.layout.d_2;

public class AppConfig {
    public static final String KEY_PRIMARY = d_2.q("", "");
    public static final String KEY_SECONDARY = d_2.q("", "");

    public static AppConfig instance;

    public static synchronized AppConfig getInstance() {
        if (null == instance) {
            instance = new AppConfig();
        }
        return instance;
    }
}
