package adconfig;

import android.content.Context;

import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore;

/**
 * A debug override of the app-open unit id, kept in the debug settings store: enabled when an id
 * has been set there.
 */
public class CustomAdConfig {
    public static final String KEY_CUSTOM_OPEN_AD_ID = "debug_custom_open_ad_id";

    public final boolean enabled;
    public final String value;

    private CustomAdConfig(String value) {
        this.value = value == null ? "" : value;
        this.enabled = !this.value.isEmpty();
    }

    public static CustomAdConfig getInstance(Context context) {
        return new CustomAdConfig(DebugPreferenceDataStore.getInstance().getString(KEY_CUSTOM_OPEN_AD_ID, ""));
    }
}
