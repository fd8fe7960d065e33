/*
 * Sets when the transport context may next be called, without recording any failure, run as a
 * SynchronizationGuard section.
 */
package app.tasks;

import guard.SynchronizationGuard;
import transport.TransportContext;

public final class ScheduleTask implements SynchronizationGuard.CriticalSection {
    public final NoOpDismissListener store;

    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        NoOpDismissListener store2 = this.store;
        TransportContext transportContext = this.context;
        long nextCallTime = this.delayMs;
        // The stored time is the clock's current time plus delayMs; for example, 5000 plus 60000
        // gives 65000.
        store2.eventStore.recordNextCallTime(transportContext, store2.clock.getTime() + nextCallTime);
        return null;
    }

    public ScheduleTask(NoOpDismissListener store, TransportContext context, long delayMs) {
        this.store = store;
        this.context = context;
        this.delayMs = delayMs;
    }

    public final TransportContext context;
    public final long delayMs;
}
