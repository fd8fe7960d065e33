/*
 * Stand-in for Firebase datatransport (not served): its event store under the name the app's
 * merged code gives it; it keeps the dropped-event counts it is told of.
 */
package app.ads;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import deferred.ValueProvider;

import encoding.TextValue;

import transport.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventReporter {
    /** The encoding of payloads stored without one. */
    public static final TextValue DEFAULT_ENCODING = new TextValue("proto");
    /** The store's default size limit (10 MB). */
    public static final long DEFAULT_MAX_STORAGE_BYTES = 10L * 1024 * 1024;

    /** The database the store keeps its events in. */
    public SQLiteDatabase database;
    /** The app's namespace the metrics carry. */
    public ValueProvider<String> packageName = () -> "";

    /** A step run on the store's database or on a cursor of it. */
    public interface DbFunction<T, U> {
        U apply(T input);
    }

    /** One key and value of an event's metadata. */
    public static final class EventMetadata {
        public final String key;
        public final String value;

        public EventMetadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** The store's wall clock. */
    public interface Clock {
        long getTime();
    }

    public Clock wallClock = System::currentTimeMillis;

    /** The store's limits. */
    public static final class Config {
        private final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        public int getLoadBatchSize() {
            return loadBatchSize;
        }
    }

    public Config config = new Config(200);

    /** Dropped-event counts per transport and reason. */
    public final Map<String, Map<LogEventDropped.Reason, Long>> dropped = new HashMap<>();

    public void recordDropped(long eventId, LogEventDropped.Reason reason, String transportName) {
        Map<LogEventDropped.Reason, Long> counts = dropped.computeIfAbsent(transportName, k -> new HashMap<>());
        counts.merge(reason, 1L, Long::sum);
    }

    /** The dropped-event counts kept so far, per transport. */
    public Map<String, Map<LogEventDropped.Reason, Long>> fetch() {
        return new HashMap<>(dropped);
    }

    /** Removes the events that have used up their retries; returns how many went. */
    public int cleanUp() {
        return inTransaction(db -> db.delete("events", "num_attempts >= ?", new String[]{"16"}));
    }

    /** The id of the context's row in transport_contexts; null where it has none. */
    public Long getTransportContextId(SQLiteDatabase db, TransportContext context) {
        return tryWithCursor(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority)}),
                cursor -> cursor.moveToNext() ? cursor.getLong(0) : null);
    }

    /** Up to limit of the context's stored events, oldest first; none where the context has no row. */
    public List<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        List<PersistedEvent> events = new ArrayList<>();
        Long contextId = getTransportContextId(db, context);
        if (contextId == null) {
            return events;
        }
        tryWithCursor(db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms",
                "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()},
                null, null, "_id", String.valueOf(limit)), new NativeAdCallback(this, events, context));
        return events;
    }

    /** The payload chunks the cursor holds in column 0, joined in order. */
    public static byte[] readChunks(Cursor cursor) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            bytes.write(chunk, 0, chunk.length);
        }
        return bytes.toByteArray();
    }

    public SQLiteDatabase getDb() {
        return database;
    }

    public long getPageCount() {
        return DatabaseUtils.longForQuery(database, "PRAGMA page_count", null);
    }

    /** Runs fn on the database in one transaction. */
    public <T> T inTransaction(DbFunction<SQLiteDatabase, T> fn) {
        database.beginTransaction();
        try {
            T result = fn.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Runs fn on cursor and closes it. */
    public static <T> T tryWithCursor(Cursor cursor, DbFunction<Cursor, T> fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
