/*
 * Records a failed send for a batch of events and pushes back the context's next allowed call
 * time, both in one SynchronizationGuard section.
 */
package app.tasks;

import guard.SynchronizationGuard;
import transport.TransportContext;

public final class ScheduleBatchTask implements SynchronizationGuard.CriticalSection {
    public final NoOpDismissListener store;

    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        NoOpDismissListener store2 = this.store;
        Iterable requests = this.events;
        TransportContext transportContext = this.context;
        long nextCallTime = this.delayMs;
        // The failure is recorded first, then the next call time is set to the clock's current
        // time plus delayMs; with the clock at 1000 and a delay of 30000, the stored time is
        // 31000.
        store2.eventStore.recordFailure(requests);
        store2.eventStore.recordNextCallTime(transportContext, store2.clock.getTime() + nextCallTime);
        return null;
    }

    public ScheduleBatchTask(NoOpDismissListener store, Iterable events, TransportContext context, long delayMs) {
        this.store = store;
        this.events = events;
        this.context = context;
        this.delayMs = delayMs;
    }

    public final Iterable events;
    public final TransportContext context;
    public final long delayMs;
}
