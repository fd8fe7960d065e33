/*
 * Sends named in-app events through LocalBroadcastManager. A sender broadcasts an Intent whose
 * action is the event name, optionally with one Parcelable extra. A listener registers for a set
 * of names tied to an activity's lifecycle: it is registered on each start and unregistered on
 * each stop, so events sent while the activity is stopped never reach it. getInstance lazily
 * creates one shared instance.
 */
package whatsapp.scan.whatscan.base.event;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.window.layout.d_2;

import lifecycle2.FragmentManagerProvider;


import receiver.ReceiverWrapper;

public class Event {
    /**
     * Key under which sendBroadcastWithExtra stores the Parcelable; receivers must read the extra
     * with this same key.
     */
    public static final String PARCELABLE_EXTRA = d_2.q("", "");
    public static Event instance;

    /**
     * synchronized ensures that threads racing on the first call still create only one instance.
     */
    public static synchronized Event getInstance() {
        if (instance == null) {
            instance = new Event();
        }
        return instance;
    }

    public void registerForFragment(@NonNull FragmentManagerProvider managerProvider,
                                    @Nullable EventListener listener,
                                    @Nullable String... eventNames) {
        FragmentActivity owner = managerProvider.getHostActivity();
        // If there is no host activity, there is nothing to tie the lifecycle to, so the listener
        // is silently left unregistered.
        if (owner == null) {
            return;
        }
        registerLifecycle(owner, listener, eventNames);
    }

    public void registerLifecycle(FragmentActivity owner,
                                  @Nullable EventListener listener,
                                  @Nullable String... eventNames) {
        // A null listener or a null name array skips registration entirely, without an error.
        if (listener == null || eventNames == null) {
            return;
        }
        // One wrapper and one filter serve every start/stop cycle, so the same receiver object is
        // registered and unregistered each time.
        ReceiverWrapper wrapper = new ReceiverWrapper(listener);
        IntentFilter filter = new IntentFilter();
        for (String eventName : eventNames) {
            filter.addAction(eventName);
        }

        // If the activity is already started when the observer is added, Lifecycle replays
        // onCreate and onStart, so registration still happens at once.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onStart(@NonNull LifecycleOwner lifecycleOwner) {
                // Registering on start and unregistering on stop keeps the two calls balanced. An
                // activity that is stopped and restarted re-registers the same wrapper each time.
                LocalBroadcastManager.getInstance(owner).registerReceiver(wrapper, filter);
            }

            @Override
            public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
                LocalBroadcastManager.getInstance(owner).unregisterReceiver(wrapper);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
            }
        });

    }

    public void sendBroadcast(@NonNull Context context,
                              @NonNull String eventName) {
        // A null context drops the event without sending anything.
        if (context == null) {
            return;
        }
        // The event name becomes the Intent action, which is what the filter built in
        // registerLifecycle matches.
        Intent broadcastIntent = new Intent(eventName);
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(broadcastIntent);
    }

    public void sendBroadcastWithExtra(@NonNull Context context,
                                       @NonNull String eventName,
                                       Parcelable extra) {
        Intent intent = new Intent(eventName);
        // With a null extra the key is simply absent, so receivers must handle a missing
        // Parcelable.
        if (extra != null) {
            intent.putExtra(PARCELABLE_EXTRA, extra);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
