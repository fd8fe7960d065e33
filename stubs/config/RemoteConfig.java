/*
 * Stand-in for the app's remote-config client (Firebase Remote Config and the hosted config file),
 * which is not served here. No remote values exist: each get gives the default the caller passes;
 * init and fetch start, then report failure, as with no network.
 */
package config;

import android.content.Context;

public class RemoteConfig {
    private static RemoteConfig instance;

    public String configSource;
    public String configName;
    public String configKey;
    public Callback callback;

    public interface Callback {
        default void onStart() {
        }

        default void onReady() {
        }

        default void onSuccess(String value) {
        }

        default void onFailure(Exception e) {
        }
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public String getString(Context context, String key, String defaultValue) {
        return defaultValue;
    }

    public int getInt(Context context, String key, int defaultValue) {
        return defaultValue;
    }

    public long getLong(Context context, String key, long defaultValue) {
        return defaultValue;
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return defaultValue;
    }

    /** The stored text without the JSON unwrapping getString does; here always the default. */
    public String getRawString(Context context, String key, String defaultValue) {
        return defaultValue;
    }

    public void init(Context context, Callback callback) {
        fetch(context, callback);
    }

    public void fetch(Context context, Callback callback) {
        if (callback != null) {
            callback.onStart();
            callback.onFailure(new java.io.IOException("remote config is not served in this build"));
        }
    }
}
