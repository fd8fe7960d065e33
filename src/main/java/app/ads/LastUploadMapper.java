/*
 * Turns the single-row last-upload cursor into a TimeWindow that runs from the stored last upload
 * time, in milliseconds, to the time captured at construction.
 */
package app.ads;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class LastUploadMapper implements EventReporter.DbFunction {

    public final long currentTime;

    public LastUploadMapper(long j) {
        this.currentTime = j;
    }

    @Override
    public final Object apply(Object obj) {
        long j = this.currentTime;
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        return new TimeWindow(cursor.getLong(0), j);
    }
}
