package adsetting;

import android.content.Context;

import config.RemoteConfig;

/**
 * Remote mapping of the home banner to another unit: off unless the remote config names a unit
 * (the remote-config stand-in names none).
 */
public class AdImageMappingHolder {
    private static AdImageMappingHolder instance;
    public boolean enabled;
    public String bannerId = "";

    public static synchronized AdImageMappingHolder getInstance(Context context) {
        if (instance == null) {
            instance = new AdImageMappingHolder();
            instance.bannerId = RemoteConfig.getInstance().getString(context, "ad_image_mapping_banner", "");
            instance.enabled = !instance.bannerId.isEmpty();
        }
        return instance;
    }
}
