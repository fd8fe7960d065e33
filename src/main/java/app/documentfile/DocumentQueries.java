/*
 * Helpers that read a single column of one document through the ContentResolver and close the
 * cursor without letting checked close errors escape.
 */
package app.documentfile;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class DocumentQueries {
    /**
     * A null argument is ignored, runtime exceptions from close are rethrown, and checked ones are
     * dropped.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads the first column of the first row as a string; returns null when there are no rows,
     * when the value is SQL NULL, or when the query throws, including the case where query returns
     * no cursor.
     */
    public static String queryColumn(Context appContext, Uri location, String column, String where) {
        final ContentResolver resolver = appContext.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(location, new String[]{
                            column
                    },
                    null,
                    null,
                    null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            } else {
                return null;
            }
        } catch (Exception failure) {
            Log.w("DocumentFile", "Failed query: " + failure);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }
}
