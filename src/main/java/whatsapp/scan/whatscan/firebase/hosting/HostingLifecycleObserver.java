package whatsapp.scan.whatscan.firebase.hosting;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import config.RemoteConfig;
import whatsapp.scan.whatscan.MyApp;

/** Each time the app comes to the foreground, the hosted config is fetched again. */
public class HostingLifecycleObserver implements DefaultLifecycleObserver {
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        RemoteConfig config = RemoteConfig.getInstance();
        config.fetch(MyApp.instance, config.callback);
    }
}
