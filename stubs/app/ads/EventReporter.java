/*
 * Stand-in for Firebase datatransport (not served): its event store under the name the app's
 * merged code gives it; it keeps the dropped-event counts it is told of.
 */
package app.ads;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {
    /** A step run on the store's database or on a cursor of it. */
    public interface DbFunction<T, U> {
        U apply(T input);
    }

    /** Dropped-event counts per transport and reason. */
    public final Map<String, Map<LogEventDropped.Reason, Long>> dropped = new HashMap<>();

    public void recordDropped(long eventId, LogEventDropped.Reason reason, String transportName) {
        Map<LogEventDropped.Reason, Long> counts = dropped.computeIfAbsent(transportName, k -> new HashMap<>());
        counts.merge(reason, 1L, Long::sum);
    }
}
