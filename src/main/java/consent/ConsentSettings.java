package consent;

import android.content.Context;

import config.RemoteConfig;

/**
 * The remote switches and timings that the app's screens read through ConsentManager (its
 * config, settings, consent, adConfig and delegate are this one object). Each value comes from
 * the remote config, with the default given here when the remote config has none; the consent
 * answers come from the manager's consent information.
 */
public class ConsentSettings {
    public final ConsentManager manager;

    public ConsentSettings(ConsentManager manager) {
        this.manager = manager;
    }

    private static int intValue(Context context, String key, int def) {
        return RemoteConfig.getInstance().getInt(context, key, def);
    }

    private static boolean flag(Context context, String key, boolean def) {
        return intValue(context, key, def ? 1 : 0) != 0;
    }

    // consent
    public boolean hasConsent(Context context) {
        return manager.canRequestAds(context);
    }

    public boolean isAdAllowed(Context context) {
        return manager.canRequestAds(context);
    }

    public boolean canShowAds(Context context) {
        return manager.canRequestAds(context);
    }

    public boolean isTestDevice(Context context) {
        return flag(context, "test_device", false);
    }

    public boolean isRestricted(Context context) {
        return flag(context, "restricted", false);
    }

    // ads
    public boolean isAdEnabled(Context context) {
        return flag(context, "ad_enabled", true);
    }

    public int getAdInterval(Context context) {
        return intValue(context, "ad_interval", 30);
    }

    public boolean useAdaptiveBanner(Context context) {
        return flag(context, "adaptive_banner", false);
    }

    public boolean showBottomBanner(Context context) {
        return flag(context, "bottom_banner", true);
    }

    // start and pages
    public int getSplashTimeout(Context context) {
        return intValue(context, "splash_timeout", 3000);
    }

    public int getLoadWaitMillis(Context context) {
        return intValue(context, "load_wait_millis", 3000);
    }

    public boolean isDebugEnabled(Context context) {
        return flag(context, "debug_enabled", false);
    }

    public String getDebugCountry(Context context) {
        return RemoteConfig.getInstance().getString(context, "debug_country", "");
    }

    public String getLocationPrefix(Context context) {
        return RemoteConfig.getInstance().getString(context, "location_prefix", "");
    }

    public int getRecongnizeExpired(Context context) {
        return intValue(context, "recognize_expired", 10);
    }

    // reminder notifications
    public boolean isActionEnabled(Context context) {
        return flag(context, "action_notification", true);
    }

    public int getActionDelaySeconds(Context context) {
        return intValue(context, "action_delay_seconds", 3600);
    }

    public int getActionIntervalMinutes(Context context) {
        return intValue(context, "action_interval_minutes", 240);
    }

    public boolean isRegularEnabled(Context context) {
        return flag(context, "regular_notification", true);
    }

    /** Hours of the day (or minutes of the hour, see RemoteFeatureFlags) of the regular reminders. */
    public int[] getRegularTimes(Context context) {
        String text = RemoteConfig.getInstance().getString(context, "regular_times", "10,20");
        String[] parts = text.split(",");
        int[] times = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            times[i] = Integer.parseInt(parts[i].trim());
        }
        return times;
    }
}
