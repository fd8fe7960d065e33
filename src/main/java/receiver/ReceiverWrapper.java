package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import whatsapp.scan.whatscan.base.event.EventListener;

/** Hands each local broadcast that Event registered on to its listener, by action name. */
public final class ReceiverWrapper extends BroadcastReceiver {
    public final EventListener listener;

    public ReceiverWrapper(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null && intent != null) {
            listener.onEvent2(intent.getAction(), intent);
        }
    }
}
