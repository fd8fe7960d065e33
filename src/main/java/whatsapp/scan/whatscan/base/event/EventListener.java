/*
 * Callback given an event's name and its Intent; Event registers it through ReceiverWrapper.
 */
package whatsapp.scan.whatscan.base.event;

import android.content.Intent;

public interface EventListener {
    void onEvent2(String eventName, Intent data);
}
