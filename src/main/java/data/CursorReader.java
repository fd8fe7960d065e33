/*
 * Static helpers that look up a cursor column by name on every call and read it from the current
 * row.
 */
package data;

import android.database.Cursor;

/** Reads a cursor column by name; a missing column gives the type's default. */
public final class CursorReader {
    private CursorReader() {
    }

    public static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex returns -1 for an unknown column, so a missing column gives 0 instead of
        // throwing.
        return index < 0 ? 0L : cursor.getLong(index);
    }

    public static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }

    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // Unlike the number readers, the string default is null, so callers must check for it.
        return index < 0 ? null : cursor.getString(index);
    }
}
