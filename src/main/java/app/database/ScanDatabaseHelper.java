/*
 * Holds a second SQLite database as a process-wide singleton, hands out one lazily created
 * DownloadFileDao tied to it, and offers a close call that logs failures instead of throwing them.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.window.layout.d_2;

import app.store.DownloadFileDao;
import database.DownloadFileStore;
import whatsapp.scan.whatscan.util.AppLog;

public class ScanDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = d_2.q("", "");
    public static final int DATABASE_VERSION = 1;

    public static ScanDatabaseHelper instance;

    public DownloadFileStore dao;

    public ScanDatabaseHelper(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so two concurrent first calls cannot build two helpers; the first caller's
     * context is the one kept.
     */
    public static synchronized ScanDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ScanDatabaseHelper(context);
        }
        return instance;
    }

    public DownloadFileDao getDao() {
        if (dao == null) {
            dao = new DownloadFileDao(this);
        }
        return (DownloadFileDao) dao;
    }

    public void closeSafely() {
        try {
            if (getWritableDatabase().isOpen()) {
                close();
            }
        } catch (Exception e) {
            // Any exception from opening or closing ends up here and is logged with its message
            // and stack rather than passed to the caller.
            boolean logEnabled = AppLog.initialized;
            AppLog.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this once, when the database file does not exist yet; one SQL
        // statement builds the schema.
        db.execSQL(d_2.q("", ""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
