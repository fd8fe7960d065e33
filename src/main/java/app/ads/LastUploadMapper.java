package app.ads;

import android.database.Cursor;

public final class LastUploadMapper implements b0_2.b_2 {

    public final long currentTime;

    public LastUploadMapper(long j) {
        this.currentTime = j;
    }

    @Override
    public final Object apply(Object obj) {
        long j = this.currentTime;
        Cursor cursor = (Cursor) obj;
        // At least one row is required, because the result of moveToNext is ignored before
        // getLong(0).
        cursor.moveToNext();
        // The stored upload time goes first and the current time second.
        return new y5.e_2(cursor.getLong(0), j);
    }
}
