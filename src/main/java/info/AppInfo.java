package info;

import android.content.Context;
import android.content.pm.PackageManager;

/** The installed app's version name (empty when the package can't be read). */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
