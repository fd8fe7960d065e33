/*
 * Asks the holder's work scheduler to schedule the transport context again with the attempt count
 * raised by one, run as a SynchronizationGuard section.
 */
package app.tasks;

import guard.SynchronizationGuard;
import transport.TransportContext;

public final class RescheduleTask implements SynchronizationGuard.CriticalSection {
    public final NoOpDismissListener store;

    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        NoOpDismissListener store2 = this.store;
        TransportContext transportContext = this.context;
        int attempt = this.attempt;
        // The next attempt number is derived here, so a task built with attempt 2 schedules
        // attempt 3.
        store2.workScheduler.schedule(transportContext, attempt + 1);
        return null;
    }

    public RescheduleTask(NoOpDismissListener store, TransportContext context, int attempt) {
        this.store = store;
        this.context = context;
        this.attempt = attempt;
    }

    public final TransportContext context;
    public final int attempt;
}
