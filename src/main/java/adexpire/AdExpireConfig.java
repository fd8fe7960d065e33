package adexpire;

import android.content.Context;

import config.RemoteConfig;

/** How long a loaded app-open ad stays usable (remote, four hours by default, as AdMob allows). */
public final class AdExpireConfig {
    public static final long DEFAULT_EXPIRE_MILLIS = 4L * 60 * 60 * 1000;

    private AdExpireConfig() {
    }

    public static long getExpireTime(Context context) {
        return RemoteConfig.getInstance().getLong(context, "open_ad_expire_millis", DEFAULT_EXPIRE_MILLIS);
    }
}
