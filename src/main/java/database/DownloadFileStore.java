package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;

/** Reads of the downloaded-files table in ScanDatabaseHelper's database. */
public interface DownloadFileStore {

    SQLiteDatabase getDatabase();

    DownloadFileEntity fromCursor(Cursor cursor);

    /** Stored files of one type (image, video or document), newest first. */
    List<DownloadFileEntity> getFiles(String fileType);
}
