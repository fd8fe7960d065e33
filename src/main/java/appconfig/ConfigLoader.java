/*
 * Starts a remote-config fetch at launch and reduces its outcome to a single true or false for the
 * LoadListener. The loader is its own fetch callback, so onSuccess and onFailure both end in
 * onResult.
 */
package appconfig;

import config.RemoteConfig;
import whatsapp.scan.whatscan.MyApp;

/** Loads the app's remote config once at start and tells the listener whether it succeeded. */
public class ConfigLoader implements RemoteConfig.Callback {
    public final LoadListener listener;

    public interface LoadListener {
        void onResult(boolean isSucc);
    }

    private ConfigLoader(LoadListener listener) {
        this.listener = listener;
    }

    public static ConfigLoader load(LoadListener listener) {
        ConfigLoader loader = new ConfigLoader(listener);
        // When the shared flag is off, no fetch starts and onResult is never called, so a caller
        // must not wait on the listener in that case.
        if (ConfigSettings.getInstance().enabled) {
            RemoteConfig.getInstance().fetch(MyApp.instance, loader);
        }
        return loader;
    }

    @Override
    public void onSuccess(String value) {
        listener.onResult(true);
    }

    @Override
    public void onFailure(Exception e) {
        listener.onResult(false);
    }
}
