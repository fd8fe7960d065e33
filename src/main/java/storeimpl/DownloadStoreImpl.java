/*
 * Stores download-link rows, each pairing a download id, a file source and an account id, through
 * a writable database that is opened on first use and kept in a field. saveAll hands its list to
 * saveRecords, which writes the whole list inside one transaction, so either every row of the list
 * is kept or none is.
 */
package storeimpl;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.window.layout.d_2;

import java.util.List;

import app.model.ParcelableRecord;
import store.DownloadStore;
import whatsapp.scan.whatscan.util.AppLog;

/** Link rows (download id, file source, account id) in WhatsAccountDbHelper's database. */
public class DownloadStoreImpl implements DownloadStore {
    public static final String COLUMN_DOWNLOAD_ID = "download_id";
    public static final String COLUMN_SOURCE = "file_source_from";
    public static final String COLUMN_ACCOUNT = "user_account_id";

    public final SQLiteOpenHelper helper;
    public SQLiteDatabase database;

    public DownloadStoreImpl(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * The first call opens the writable database and caches it. Later calls reuse that handle, so
     * the helper is asked only once.
     */
    public SQLiteDatabase getDatabase() {
        if (database == null) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public static String table() {
        return d_2.q("GWgSdCJfAnMtchRhPWQ5cwZ2Fl8WaTxl", "ak6GiooU");
    }

    /** Inserts all records in one transaction; false (and nothing kept) if one fails. */
    public boolean saveRecords(List<ParcelableRecord> records) {
        // A null or empty list returns false, the same answer as a failed write.
        if (records == null || records.isEmpty()) {
            return false;
        }
        try {
            SQLiteDatabase db = getDatabase();
            db.beginTransaction();
            try {
                for (ParcelableRecord record : records) {
                    ContentValues values = new ContentValues();
                    // The record's offset becomes the download id, its type the file source and
                    // its index the account id.
                    values.put(COLUMN_DOWNLOAD_ID, record.getOffset());
                    values.put(COLUMN_SOURCE, record.getType());
                    values.put(COLUMN_ACCOUNT, record.getIndex());
                    if (db.insert(table(), null, values) == -1) {
                        // Returning here skips setTransactionSuccessful, so the endTransaction in
                        // finally rolls back the rows this list already inserted.
                        return false;
                    }
                }
                db.setTransactionSuccessful();
                return true;
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            // Failures while opening the database or inside the loop are also logged and end as
            // false.
            AppLog.logError(e.getMessage(), e);
            return false;
        }
    }

    @Override
    public boolean saveAll(List<ParcelableRecord> records) {
        return saveRecords(records);
    }
}
