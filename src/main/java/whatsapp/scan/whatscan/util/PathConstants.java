package whatsapp.scan.whatscan.util;

import androidx.window.layout.d_2;

public class PathConstants {
    public static final String PRIMARY_PATH;
    public static final String SECONDARY_PATH;

    static {
        d_2.q("",
                "");
        PRIMARY_PATH = d_2.q("", "");
        SECONDARY_PATH = d_2.q("", "");
        d_2.q("", "");
        d_2.q("", "");
    }
}
