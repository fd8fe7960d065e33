package whatsapp.scan.whatscan.util;

import android.os.Build;

public class VersionUtil
{
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
