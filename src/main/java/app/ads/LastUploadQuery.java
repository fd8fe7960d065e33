package app.ads;

import android.database.sqlite.SQLiteDatabase;

public final class LastUploadQuery implements b0_2.b_2 {

    public final long currentTime;

    public LastUploadQuery(long j) {
        this.currentTime = j;
    }

    @Override
    public final Object apply(Object obj) {
        long j = this.currentTime;
        // Only the first row is read. currentTime is paired with the stored timestamp.
        return (y5.e_2) b0_2.r(((SQLiteDatabase) obj).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new LastUploadMapper(j));
    }
}
