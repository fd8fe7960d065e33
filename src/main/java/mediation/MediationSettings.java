package mediation;

import android.content.Context;

import config.RemoteConfig;

/** Remote switches for ad mediation and bidding (off unless the remote config turns them on). */
public final class MediationSettings {
    private MediationSettings() {
    }

    public static boolean isMediationOn(Context context) {
        return RemoteConfig.getInstance().getBoolean(context, "ads_mediation_on", false);
    }

    public static boolean isBiddingOn(Context context) {
        return RemoteConfig.getInstance().getBoolean(context, "ads_bidding_on", false);
    }
}
