/*
 * Stand-in for Firebase datatransport's Uploader (not served), under the merged name the app's
 * tasks use: the stores and scheduler an upload step works on. No transport runs in this build.
 */
package app.tasks;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import transport.TransportContext;

public class NoOpDismissListener {
    public final EventStore eventStore;
    public final Clock clock;
    public final MetricsStore metricsStore;
    public final WorkScheduler workScheduler;

    public NoOpDismissListener(EventStore eventStore, Clock clock, MetricsStore metricsStore,
            WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.clock = clock;
        this.metricsStore = metricsStore;
        this.workScheduler = workScheduler;
    }

    public interface EventStore {
        void recordNextCallTime(TransportContext context, long timestampMs);

        void recordFailure(Iterable events);

        void recordSuccess(Iterable events);

        boolean hasPendingEventsFor(TransportContext context);

        Iterable loadBatch(TransportContext context);
    }

    public interface Clock {
        long getTime();
    }

    public interface MetricsStore {
        void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource);
    }

    public interface WorkScheduler {
        void schedule(TransportContext context, int attempt);
    }
}
