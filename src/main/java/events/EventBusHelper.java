package events;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * The debug screens' event hook, one per screen: the debug switch turns it on or off and
 * registers the screen once.
 */
public final class EventBusHelper {
    private static final WeakHashMap<Object, EventBusHelper> HELPERS = new WeakHashMap<>();

    public boolean enabled;
    public final List<Object> subscribers = new ArrayList<>();

    public static synchronized EventBusHelper of(Object owner) {
        EventBusHelper helper = HELPERS.get(owner);
        if (helper == null) {
            helper = new EventBusHelper();
            HELPERS.put(owner, helper);
        }
        return helper;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }
}
