package whatsapp.scan.whatscan.base.event;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.n_2;
import androidx.lifecycle.c_2;
import androidx.window.layout.d_2;

import lifecycle2.FragmentManagerProvider;

import k1.a_2;

import receiver.ReceiverWrapper;

public class Event {
    public static final String PARCELABLE_EXTRA = d_2.q("", "");
    public static Event instance;

    public static synchronized Event getInstance() {
        if (instance == null) {
            instance = new Event();
        }
        return instance;
    }

    public void registerForFragment(@NonNull FragmentManagerProvider managerProvider,
                                    @Nullable EventListener listener,
                                    @Nullable String... eventNames) {
        n_2 owner = managerProvider.getFragmentManager();
        if (owner == null) {
            return;
        }
        registerLifecycle(owner, listener, eventNames);
    }

    public void registerLifecycle(n_2 owner,
                                  @Nullable EventListener listener,
                                  @Nullable String... eventNames) {
        if (listener == null || eventNames == null) {
            return;
        }
        ReceiverWrapper wrapper = new ReceiverWrapper(listener);
        IntentFilter filter = new IntentFilter();
        for (String eventName : eventNames) {
            filter.addAction(eventName);
        }

        owner.getLifecycle().a(new c_2() {
            @Override
            public void a(@NonNull androidx.lifecycle.n_2 lifecycleOwner) {
            }

            @Override
            public void b(@NonNull androidx.lifecycle.n_2 lifecycleOwner) {
                a_2.a(owner).b(wrapper, filter);
            }

            @Override
            public void d(@NonNull androidx.lifecycle.n_2 lifecycleOwner) {
            }

            @Override
            public void e(@NonNull androidx.lifecycle.n_2 lifecycleOwner) {
            }

            @Override
            public void f(@NonNull androidx.lifecycle.n_2 lifecycleOwner) {
                a_2.a(owner).d(wrapper);
            }

            @Override
            public void g(@NonNull androidx.lifecycle.n_2 lifecycleOwner) {
            }
        });

    }

    public void sendBroadcast(@NonNull Context context,
                              @NonNull String eventName) {
        if (context == null) {
            return;
        }
        Intent broadcastIntent = new Intent(eventName);
        a_2.a(context)
                .c(broadcastIntent);
    }

    public void sendBroadcastWithExtra(@NonNull Context context,
                                       @NonNull String eventName,
                                       Parcelable extra) {
        Intent intent = new Intent(eventName);
        if (extra != null) {
            intent.putExtra(PARCELABLE_EXTRA, extra);
        }
        a_2.a(context).c(intent);
    }
}
