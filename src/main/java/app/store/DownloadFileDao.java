package app.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import androidx.window.layout.d_2;

import java.util.List;

import data.CursorReader;
import database.DownloadFileStore;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.util.AppLog;

/** Downloaded files and recovered media (fileSourceFrom 1) in ScanDatabaseHelper's database. */
public class DownloadFileDao implements DownloadFileStore {
    /** The file table, as the delete of download records names it. */
    public static final String TABLE = d_2.q("GWgSdCJfAnMtchRhPWQ5cwZ2Fl8WaTxl", "ak6GiooU");

    public final SQLiteOpenHelper helper;
    public SQLiteDatabase database;

    public DownloadFileDao(SQLiteOpenHelper helper) {
        this.helper = helper;
        try {
            database = helper.getWritableDatabase();
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
        }
    }

    @Override
    public SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    @Override
    public DownloadFileEntity fromCursor(Cursor cursor) {
        DownloadFileEntity entity = new DownloadFileEntity();
        entity.id = CursorReader.getLong(cursor, BaseColumns._ID);
        entity.fileName = CursorReader.getString(cursor, "fileName");
        entity.filePath = CursorReader.getString(cursor, "filePath");
        entity.fileType = CursorReader.getString(cursor, "fileType");
        entity.fileSuffix = CursorReader.getString(cursor, "fileSuffix");
        entity.downloadUrl = CursorReader.getString(cursor, "downloadUrl");
        entity.fileDownloadTime = CursorReader.getLong(cursor, "fileDownloadTime");
        entity.fileSize = CursorReader.getLong(cursor, "fileSize");
        entity.fileSourceFrom = CursorReader.getInt(cursor, "fileSourceFrom");
        entity.extend1 = CursorReader.getString(cursor, "extend1");
        entity.extend2 = CursorReader.getString(cursor, "extend2");
        entity.extend3 = CursorReader.getString(cursor, "extend3");
        entity.extendInt1 = CursorReader.getInt(cursor, "extendInt1");
        entity.extendInt2 = CursorReader.getInt(cursor, "extendInt2");
        entity.extendInt3 = CursorReader.getInt(cursor, "extendInt3");
        entity.extendJson = CursorReader.getString(cursor, "extendJson");
        return entity;
    }

    public ContentValues toContentValues(DownloadFileEntity entity) {
        ContentValues values = new ContentValues();
        values.put("fileName", entity.fileName);
        values.put("filePath", entity.filePath);
        values.put("fileType", entity.fileType);
        values.put("fileSuffix", entity.fileSuffix);
        values.put("downloadUrl", entity.downloadUrl);
        values.put("fileDownloadTime", entity.fileDownloadTime);
        values.put("fileSize", entity.fileSize);
        values.put("fileSourceFrom", entity.fileSourceFrom);
        values.put("extend1", entity.extend1);
        values.put("extend2", entity.extend2);
        values.put("extend3", entity.extend3);
        values.put("extendInt1", entity.extendInt1);
        values.put("extendInt2", entity.extendInt2);
        values.put("extendInt3", entity.extendInt3);
        values.put("extendJson", entity.extendJson);
        return values;
    }

    /** Adds the rows in one transaction; false when any insert failed. */
    @Override
    public Boolean insertFiles(List<DownloadFileEntity> entities) {
        SQLiteDatabase db;
        try {
            db = getDatabase();
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        }
        db.beginTransaction();
        try {
            for (DownloadFileEntity entity : entities) {
                entity.id = db.insertOrThrow(TABLE, null, toContentValues(entity));
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        } finally {
            db.endTransaction();
        }
    }
}
