package app.ads;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Columns are read by position: 0 is the group key, 1 is the reason number, and 2 is the long
 * handed to LogEventDropped.
 */
public final class DroppedEventsLoader implements b0_2.b_2 {

    public final b0_2 store;

    public final Map droppedEvents;
    public final y5.a_2.a_3 builder;

    public DroppedEventsLoader(b0_2 store, Map droppedEvents, y5.a_2.a_3 builder) {
        this.store = store;
        this.droppedEvents = droppedEvents;
        this.builder = builder;
    }

    @Override
    public final Object apply(Object obj) {
        b0_2 eventStore = this.store;
        Map map = this.droppedEvents;
        y5.a_2.a_3 builder = this.builder;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            int i = cursor.getInt(1);
            // The number is compared against each listed reason in turn. A number matching none of
            // them is logged and stays REASON_UNKNOWN.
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
                                        z5.a_2.a("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", i);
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
            // Rows with the same key are appended to one list. Entries already in the map from the
            // caller are kept and extended.
            if (!map.containsKey(string)) {
                map.put(string, new ArrayList());
            }
            ((List) map.get(string)).add(new LogEventDropped(j, reason));
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            int i2 = y5.c_2.c;
            new ArrayList();
            // Each list is wrapped as a read-only view, not copied, so later changes to the map's
            // lists show through.
            builder.b.add(new y5.c_2((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue())));
        }
        // The last upload time comes from a nested query that uses eventStore.b.a() as the current
        // time.
        builder.a = (y5.e_2) eventStore.n(new LastUploadQuery(eventStore.b.a()));
        long k = eventStore.k();
        long simpleQueryForLong = eventStore.i().compileStatement("PRAGMA page_size").simpleQueryForLong() * k;
        builder.c = new y5.b_2(new y5.d_2(simpleQueryForLong, ((a_2) e_2.a_5).b));
        builder.d = eventStore.e.get();
        // List b is wrapped read-only before the result is built.
        return new y5.a_2(builder.a, Collections.unmodifiableList(builder.b), builder.c, builder.d);
    }
}
