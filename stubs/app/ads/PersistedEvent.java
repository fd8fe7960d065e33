/*
 * Stand-in for Firebase datatransport's PersistedEvent (not served), under the name the app's
 * merged tasks use: an event as the event store keeps it, with its row id and context.
 */
package app.ads;

import transport.EventInternal;
import transport.TransportContext;

public abstract class PersistedEvent {
    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract EventInternal getEvent();
}
