/*
 * Builds a ClientMetrics snapshot from a cursor of dropped-event rows, turning each row's log
 * source, reason code and dropped count into a LogEventDropped grouped by source. It then adds the
 * time window since the last metrics upload, the database size measured against the store's
 * storage limit, and the app namespace. It runs as a DbFunction that receives the cursor; the last
 * upload time is read through the store's inTransaction using LastUploadQuery and
 * LastUploadMapper.
 */
package app.ads;

import android.database.Cursor;

import android.util.Log;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DroppedEventsLoader implements EventReporter.DbFunction {

    public final EventReporter store;

    /**
     * Filled in here and keyed by log source string, each value a list of LogEventDropped; a key
     * that is already present is appended to, not replaced.
     */
    public final Map droppedEvents;
    /**
     * Receives each part as it is computed; the returned ClientMetrics is assembled from its
     * fields at the end.
     */
    public final ClientMetrics.Builder builder;

    public DroppedEventsLoader(EventReporter store, Map droppedEvents, ClientMetrics.Builder builder) {
        this.store = store;
        this.droppedEvents = droppedEvents;
        this.builder = builder;
    }

    @Override
    public final Object apply(Object obj) {
        EventReporter eventStore = this.store;
        Map map = this.droppedEvents;
        ClientMetrics.Builder builder = this.builder;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventStore);
        // Columns are read by position: 0 is the log source, 1 the numeric reason code and 2 the
        // dropped count.
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            int i = cursor.getInt(1);
            // The reason starts as REASON_UNKNOWN and is replaced by the first listed constant
            // whose number equals the code; a code matching none of the listed constants is logged
            // and kept as REASON_UNKNOWN.
            LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
            if (i != reason.getNumber()) {
                LogEventDropped.Reason reason2 = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                if (i != reason2.getNumber()) {
                    reason2 = LogEventDropped.Reason.CACHE_FULL;
                    if (i != reason2.getNumber()) {
                        reason2 = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                        if (i != reason2.getNumber()) {
                            reason2 = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                            if (i != reason2.getNumber()) {
                                reason2 = LogEventDropped.Reason.INVALID_PAYLOD;
                                if (i != reason2.getNumber()) {
                                    reason2 = LogEventDropped.Reason.SERVER_ERROR;
                                    if (i != reason2.getNumber()) {
                                        Log.d("SQLiteEventStore", String.format("%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", i));
                                    } else {
                                        reason = reason2;
                                    }
                                } else {
                                    reason = reason2;
                                }
                            } else {
                                reason = reason2;
                            }
                        } else {
                            reason = reason2;
                        }
                    } else {
                        reason = reason2;
                    }
                } else {
                    reason = reason2;
                }
            }
            long j = cursor.getLong(2);
            // The first row for a source creates its list, so two rows for the same source end up
            // in one list in cursor order.
            if (!map.containsKey(string)) {
                map.put(string, new ArrayList());
            }
            ((List) map.get(string)).add(new LogEventDropped(j, reason));
        }
        // Each source becomes one LogSourceMetrics with a read-only view of its list, appended
        // after anything the builder already holds.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            new ArrayList();
            builder.logSourceMetrics.add(new LogSourceMetrics((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue())));
        }
        // The last upload time comes from a nested query that uses the store's wall clock as the current
        // time.
        builder.window = (TimeWindow) eventStore.inTransaction(new LastUploadQuery(eventStore.wallClock.getTime()));
        // Storage size in bytes is page count times page size; for example, 250 pages of 4096
        // bytes give 1,024,000 bytes, reported against DEFAULT_MAX_STORAGE_BYTES.
        long k = eventStore.getPageCount();
        long simpleQueryForLong = eventStore.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * k;
        builder.globalMetrics = new GlobalMetrics(new StorageMetrics(simpleQueryForLong, EventReporter.DEFAULT_MAX_STORAGE_BYTES));
        // The package name is read through get() at this point, not when the loader was
        // constructed.
        builder.appNamespace = eventStore.packageName.get();
        // The source list is wrapped read-only before the result is built.
        return new ClientMetrics(builder.window, Collections.unmodifiableList(builder.logSourceMetrics), builder.globalMetrics, builder.appNamespace);
    }
}
