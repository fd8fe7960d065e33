package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;

/** The downloaded and recovered file rows in ScanDatabaseHelper's database; DownloadFileDao is the one kept there. */
public interface DownloadFileStore {
    SQLiteDatabase getDatabase();

    DownloadFileEntity fromCursor(Cursor cursor);

    Boolean insertFiles(List<DownloadFileEntity> entities);
}
