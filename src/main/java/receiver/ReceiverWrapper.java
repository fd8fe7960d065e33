package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import whatsapp.scan.whatscan.base.event.EventListener;

/** Receives the app's local broadcasts for one listener: each arrives as its action and intent. */
public class ReceiverWrapper extends BroadcastReceiver {
    public final EventListener listener;

    public ReceiverWrapper(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onEvent2(intent.getAction(), intent);
    }
}
