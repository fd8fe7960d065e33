package config;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * The debug override of the ad configuration: the settings screen sets {@link #value} and
 * applies it; the splash reads it back.
 */
public class ConfigStore {
    private static final String STORE_ID = "config_store";
    private static final String KEY_VALUE = "value";
    private static ConfigStore instance;
    public String value = "";

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore();
            instance.value = instance.getString(KEY_VALUE, "");
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return MMKV.mmkvWithID(STORE_ID, MMKV.SINGLE_PROCESS_MODE).getString(key, defaultValue);
    }

    public void apply(Context context) {
        MMKV.mmkvWithID(STORE_ID, MMKV.SINGLE_PROCESS_MODE).putString(KEY_VALUE, value);
    }
}
