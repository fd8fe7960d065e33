/*
 * Reads the app's own manifest meta-data and returns its channel value as text.
 */
package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The install channel: the manifest's "channel" meta-data, "" when there is none. */
public final class ChannelUtil {
    private ChannelUtil() {
    }

    /**
     * Any non-null value is turned into text with String.valueOf, so a number in the manifest
     * comes back as its digits; a missing package, missing meta-data or missing key all give the
     * empty string.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("channel") != null) {
                return String.valueOf(info.metaData.get("channel"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }
}
