/*
 * Reads last_metrics_upload_ms from the first row of global_log_event_state on the given
 * SQLiteDatabase, then passes the cursor through EventReporter.tryWithCursor to LastUploadMapper,
 * which turns it into a TimeWindow ending at currentTime.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class LastUploadQuery implements EventReporter.DbFunction {

    public final long currentTime;

    public LastUploadQuery(long j) {
        this.currentTime = j;
    }

    @Override
    public final Object apply(Object obj) {
        long j = this.currentTime;
        return (TimeWindow) EventReporter.tryWithCursor(((SQLiteDatabase) obj).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new LastUploadMapper(j));
    }
}
