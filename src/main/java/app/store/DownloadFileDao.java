/*
 * Stores records of saved files in a SQLite table and links them to accounts through the static
 * linkStore. Each row is written by insertRow, which first looks the path up with findByPath, so a
 * path is stored only once, and then copies the new id back into the entity. insertFile adds one
 * file and then passes a link record to linkStore. insertFiles adds a batch in one transaction and
 * writes no link records. Rows are read back by readEntity, which gives defaults when a column is
 * missing.
 */
package app.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.window.layout.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.input.CallbackDispatcher;
import app.model.ParcelableRecord;
import database.DownloadFileStore;
import store.DownloadStore;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.util.AppLog;

/**
 * The downloaded-files table of ScanDatabaseHelper. Its files are read by the first commit's
 * app/input/CallbackDispatcher and removed by app/ads/DispatchHandler kind 6; account links go to
 * the account database's link table through {@link DownloadStore}.
 */
public class DownloadFileDao implements DownloadFileStore {
    /**
     * Column names shared by readEntity and insertRow; each must match the table's schema.
     */
    public static final String COLUMN_NAME = "file_name";
    public static final String COLUMN_PATH = "file_path";
    public static final String COLUMN_TYPE = "file_type";
    public static final String COLUMN_SUFFIX = "file_suffix";
    public static final String COLUMN_URL = "download_url";
    public static final String COLUMN_TIME = "file_download_time";
    public static final String COLUMN_SIZE = "file_size";
    public static final String COLUMN_SOURCE = "file_source_from";
    public static final String COLUMN_EXTEND_INT1 = "extend_int1";

    /** Where account link rows go; set by the account database when it opens. */
    public static DownloadStore linkStore;

    public final SQLiteOpenHelper helper;
    public SQLiteDatabase database;

    /**
     * Nothing is opened here; the first call to getDatabase opens the database.
     */
    public DownloadFileDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static String table() {
        return d_2.q("C29FbhpvWGQtZj9sZQ==", "QVRzwwMQ");
    }

    @Override
    public SQLiteDatabase getDatabase() {
        // Reuses the cached handle while it is open and otherwise opens a new writable one, which
        // can throw.
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    @Override
    public DownloadFileEntity fromCursor(Cursor cursor) {
        return readEntity(cursor);
    }

    public DownloadFileEntity readEntity(Cursor cursor) {
        DownloadFileEntity entity = new DownloadFileEntity();
        entity.id = getLong(cursor, DownloadFileEntity._ID);
        entity.fileName = getString(cursor, COLUMN_NAME);
        entity.filePath = getString(cursor, COLUMN_PATH);
        entity.fileType = getString(cursor, COLUMN_TYPE);
        entity.fileSuffix = getString(cursor, COLUMN_SUFFIX);
        entity.downloadUrl = getString(cursor, COLUMN_URL);
        entity.fileDownloadTime = getLong(cursor, COLUMN_TIME);
        entity.fileSize = getLong(cursor, COLUMN_SIZE);
        // The source is read as a long and cast to int, which keeps only its low 32 bits.
        entity.fileSourceFrom = (int) getLong(cursor, COLUMN_SOURCE);
        entity.extendInt1 = (int) getLong(cursor, COLUMN_EXTEND_INT1);
        return entity;
    }

    private static long getLong(Cursor cursor, String column) {
        // getColumnIndex returns -1 for a column the cursor lacks, so the value falls back to 0
        // here and to null for strings instead of throwing.
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0L : cursor.getLong(index);
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    @Override
    public List<DownloadFileEntity> getFiles(String key) {
        try {
            return (List<DownloadFileEntity>) new CallbackDispatcher(this, 0).apply(key);
        } catch (Exception e) {
            // the handler opens the database outside its own try: one that can't be opened holds no files
            AppLog.logError(e.getMessage(), e);
            return new ArrayList<>();
        }
    }

    /** The stored row of this file path, or null. */
    public DownloadFileEntity findByPath(String filePath) {
        return findBy(COLUMN_PATH, filePath);
    }

    /** The stored row of this file name, or null. */
    public DownloadFileEntity findByName(String fileName) {
        return findBy(COLUMN_NAME, fileName);
    }

    private DownloadFileEntity findBy(String column, String value) {
        Cursor cursor = null;
        try {
            // The limit of "1" returns at most one row; if several rows share the value, only the
            // first one SQLite yields is used.
            cursor = getDatabase().query(table(), null, column + " = ?",
                    new String[]{value}, null, null, null, "1");
            return cursor.moveToNext() ? fromCursor(cursor) : null;
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            // Null means both "no such row" and "the query failed", so callers can't tell them
            // apart.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private long insertRow(SQLiteDatabase db, DownloadFileEntity entity) {
        // The lookup runs on the same connection as the caller's transaction, so it also sees rows
        // inserted earlier in the same insertFiles batch, and a repeated path reuses that id.
        DownloadFileEntity stored = findByPath(entity.filePath);
        if (stored != null) {
            // one row per saved file
            entity.id = stored.id;
            return stored.id;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, entity.fileName);
        values.put(COLUMN_PATH, entity.filePath);
        values.put(COLUMN_TYPE, entity.fileType);
        values.put(COLUMN_SUFFIX, entity.fileSuffix);
        values.put(COLUMN_URL, entity.downloadUrl);
        values.put(COLUMN_TIME, entity.fileDownloadTime);
        values.put(COLUMN_SIZE, entity.fileSize);
        values.put(COLUMN_SOURCE, entity.fileSourceFrom);
        values.put(COLUMN_EXTEND_INT1, entity.extendInt1);
        // SQLiteDatabase.insert returns -1 on failure instead of throwing, so the entity's id is
        // only overwritten with a real row id.
        long id = db.insert(table(), null, values);
        if (id != -1) {
            entity.id = id;
        }
        return id;
    }

    /** Stores a saved file and links it to the account it came from. */
    public boolean insertFile(DownloadFileEntity entity, WhatsAccount.UserAccount account) {
        try {
            // A file that is already stored passes this check with its existing id, so a link
            // record is still built for it below.
            if (insertRow(getDatabase(), entity) == -1) {
                return false;
            }
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        }
        ParcelableRecord record = new ParcelableRecord();
        // The link points at the file row by its id, for example id 12 with source 0.
        record.setOffset(entity.id);
        record.setType(entity.fileSourceFrom);
        // The account id is set only when extendInt1 and the source are both 0 and an account is
        // given; for example, account 5 gives index 5, and any other case leaves the index unset.
        if (entity.extendInt1 == 0 && entity.fileSourceFrom == 0 && account != null) {
            record.setIndex(account.getId());
        }
        if (linkStore != null) {
            // The result of saveAll is not checked. With no linkStore set, no link is written and
            // the method still returns true.
            linkStore.saveAll(Collections.singletonList(record));
        }
        return true;
    }

    /** Stores several files in one transaction. */
    public boolean insertFiles(List<DownloadFileEntity> entities) {
        // A null or empty list returns false before the database is opened.
        if (entities == null || entities.isEmpty()) {
            return false;
        }
        try {
            SQLiteDatabase db = getDatabase();
            db.beginTransaction();
            try {
                for (DownloadFileEntity entity : entities) {
                    if (insertRow(db, entity) == -1) {
                        // Returning here skips setTransactionSuccessful, so the finally block
                        // rolls back the whole batch, including rows inserted before the failure.
                        return false;
                    }
                }
                db.setTransactionSuccessful();
                return true;
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            // This also catches failures from getDatabase and beginTransaction, which happen
            // before the inner try.
            AppLog.logError(e.getMessage(), e);
            return false;
        }
    }
}
