/*
 * Stand-in for Firebase datatransport's generated PersistedEvent value class (not served), under
 * the name the app's merged tasks use.
 */
package app.ads;

import transport.EventInternal;
import transport.TransportContext;

public final class StoredEvent extends PersistedEvent {
    private final long id;
    private final TransportContext transportContext;
    private final EventInternal event;

    public StoredEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }
}
