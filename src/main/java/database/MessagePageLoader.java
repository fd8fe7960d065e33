/*
 * Loads one page of chat messages for one chat key and app, plus a total count, and returns both
 * in a CounterResult as an RxJava mapping step. A request for page 0 first refreshes the DAO's
 * shared rowId field from the latest stored row. Every page then passes that rowId, the app's
 * database value and the chat key to a count query and a page query. Later pages reuse whatever
 * rowId the most recent page-0 call stored, so page 0 must load before the others for all pages to
 * share one value.
 */
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import data.CursorReader;

import java.util.ArrayList;
import java.util.Objects;

import model.CounterResult;
import app.store.ChatMessageDao;
import whatsapp.scan.whatscan.bean.type.ChatSupportApp;
import whatsapp.scan.whatscan.util.AppLog;

public class MessagePageLoader implements io.reactivex.functions.Function<Object, Object> {
    public final String chatKey;
    /**
     * Zero-based page index. Index 0 also triggers the rowId refresh.
     */
    public final int page;
    /**
     * Cast to ChatMessageDao in apply, so the store passed in must be a ChatMessageDao or apply
     * throws ClassCastException.
     */
    public final ChatMessageStore dbHelper;
    public final ChatSupportApp app;

    public MessagePageLoader(ChatMessageStore chatMessageStore, ChatSupportApp chatSupportApp, String str, int i) {
        this.dbHelper = chatMessageStore;
        this.app = chatSupportApp;
        this.chatKey = str;
        this.page = i;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ChatMessageDao dao = (ChatMessageDao) this.dbHelper;
        ChatSupportApp supportApp = this.app;
        String key = this.chatKey;
        int pageIndex = this.page;
        // The cast above lets null through, so this fails fast before any query runs.
        Objects.requireNonNull(dao);
        // Start time for the elapsed-time log at the end.
        long currentTimeMillis = System.currentTimeMillis();
        String dbValue = supportApp.getDbValue();
        Cursor cursor = null;
        int total = 0;
        // Only the first page resolves the starting value used by the page queries
        if (pageIndex == 0) {
            // Fallback in case the lookup below throws before it assigns a value.
            dao.rowId = System.currentTimeMillis();
            Cursor rawQuery = null;
            try {
                try {
                    String[] selectionArgs = new String[2];
                    selectionArgs[0] = dbValue;
                    selectionArgs[1] = key;
                    rawQuery = dao.database.rawQuery(androidx.window.layout.d_2.q("HWUfZTJ0V3Mtbi9UOm0DIAFyHG1QdzhhMnMaYwlhRyAZaBZyNCAUaCl0G2EwawdnAj1MIDFuNCAhcip1EV9dYQNlUz1uIBhyLGU5IDF5RnMCbhdUGW01ICJlNmNBbFptB3RTMQ==",
                            "FEa3HeRY"), selectionArgs);
                    // With no matching row, rowId keeps the current time set above.
                    if (rawQuery.moveToFirst()) {
                        dao.rowId = CursorReader.getLong(rawQuery,
                                androidx.window.layout.d_2.q("QGVcZARpAWU=", "CH32PlNC"));
                    }
                    long lastRowId = dao.rowId;
                    // A stored value of zero or less counts as absent and is replaced by the
                    // current time. Otherwise rowId becomes one past it, e.g. 500 becomes 501.
                    if (lastRowId <= 0) {
                        dao.rowId = System.currentTimeMillis();
                    } else {
                        dao.rowId = lastRowId + 1;
                    }
                    rawQuery.close();
                } catch (Exception e) {
                    boolean z = AppLog.initialized;
                    AppLog.logError(e.getMessage(), e);
                    if (rawQuery != null) {
                        rawQuery.close();
                    }
                }
            } catch (Throwable th) {
                if (rawQuery != null) {
                    rawQuery.close();
                }
                throw th;
            }
        }
        SQLiteDatabase database = dao.getDatabase();
        ArrayList messages = new ArrayList();
        // Pages are 20 rows apart, so page 0 starts at row 0 and page 3 at row 60.
        int offset = pageIndex * 20;
        Cursor countCursor = null;
        try {
            try {
                String[] queryArgs = new String[3];
                queryArgs[0] = dbValue;
                queryArgs[1] = key;
                // Both queries share these three arguments, so they see the same rowId.
                queryArgs[2] = Long.toString(dao.rowId);
                countCursor = database.rawQuery(androidx.window.layout.d_2.q("PWVUZSt0ZmMgdTh0YSpxIFFmQW8kIDloLHQwX1toB3Rud1BlOmVmYydhIlAoYzNhFmUOP2lBIGRtZzFvTXA5bi9tXSB1P2ZBIWR2cyxuPFQYbVYgdSBxIA==",
                        "IyN8HFk6"), queryArgs);
                if (countCursor.moveToFirst()) {
                    // Reads the first column of the first row. total stays 0 if the count query
                    // yields no row.
                    total = countCursor.getInt(0);
                    AppLog.logInfo(androidx.window.layout.d_2.q("B28HYQRTGnoqIHY9aT4g", "WHsshs8x") + total);
                }
                // The page size 20 and the offset are spliced into the SQL text instead of being
                // bound as arguments.
                cursor = database.rawQuery(androidx.window.layout.d_2.q("HGVeZRV0GSpSIDByO21Ndy9hB3MQYyFhEyAvaDVyICAMaFN0JmFaaxNnMz1rICxuIyAUciB1OV8JYTVlcD16IC5uViAFZVdkJmk7ZXQ8TT9nbwFkKnJpYh4gK2U-ZBFpAmUSZBNzWiAeaTtpICA=",
                        "znKUgXPE") + "20" + androidx.window.layout.d_2.q("Tm8VZiJlAyA=", "kNshDJMa")
                        + offset, queryArgs);
                while (cursor.moveToNext()) {
                    // Inserting at index 0 reverses the cursor order, so the last row read ends up
                    // first.
                    messages.add(0, dao.readMessage(cursor));
                }
                cursor.close();
                countCursor.close();
            } catch (Exception e2) {
                boolean z2 = AppLog.initialized;
                AppLog.logError(e2.getMessage(), e2);
                if (cursor != null) {
                    cursor.close();
                }
                if (countCursor != null) {
                    countCursor.close();
                }
            }
        } catch (Throwable th2) {
            if (cursor != null) {
                cursor.close();
            }
            if (countCursor != null) {
                countCursor.close();
            }
            throw th2;
        }
        CounterResult counterResult = new CounterResult<>();
        counterResult.items = messages;
        counterResult.total = total;
        // Logs the time taken since the start time captured above.
        AppLog.logInfo(androidx.window.layout.d_2.q("CmJTZzR0NGgpdA9lJ2EPbCtpAHRQPT4=", "24S8INDo")
                + (System.currentTimeMillis() - currentTimeMillis)
                + androidx.window.layout.d_2.q("JHM=", "cHIBbZnA"));
        return counterResult;
    }
}
