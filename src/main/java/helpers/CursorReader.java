package helpers;

import android.database.Cursor;
import android.text.SpannableStringBuilder;

/** Small helpers the app calls under this name: cursor columns by name, and a span over a text. */
public final class CursorReader {
    private CursorReader() {
    }

    /** Marks text (found at index in builder) with span, from start over the text's length. */
    public static void applySpan(String text, int index, SpannableStringBuilder builder, Object span, int start, int flags) {
        builder.setSpan(span, start, start + text.length(), flags);
    }

    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }
}
