package ads2;

import android.content.ContentValues;

import java.io.File;

import app.database.ScanDatabaseHelper;
import app.store.DownloadFileDao;
import io.reactivex.functions.Function;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;

/**
 * Renames a saved file: moves it to {@code target} and, when that worked, points the entity and
 * its row at the new path and name. Gives true on success.
 */
public final class DownloadFileMover implements Function<DownloadFileEntity, Boolean> {
    public final DocumentSavedFileAdapter adapter;
    public final DownloadFileEntity entity;
    public final File target;

    public DownloadFileMover(DocumentSavedFileAdapter adapter, DownloadFileEntity entity, File target) {
        this.adapter = adapter;
        this.entity = entity;
        this.target = target;
    }

    @Override
    public Boolean apply(DownloadFileEntity item) {
        String oldPath = item.filePath;
        if (oldPath == null || !new File(oldPath).renameTo(target)) {
            return false;
        }
        item.filePath = target.getAbsolutePath();
        item.fileName = target.getName();
        ContentValues values = new ContentValues();
        values.put(DownloadFileDao.COLUMN_PATH, item.filePath);
        values.put(DownloadFileDao.COLUMN_NAME, item.fileName);
        try {
            ScanDatabaseHelper.getInstance(adapter.getContext()).getDao().getDatabase()
                    .update(DownloadFileDao.table(), values, DownloadFileDao.COLUMN_PATH + "=?", new String[]{oldPath});
        } catch (Exception e) {
            // the file is renamed either way; the row keeps its old path until the list reloads
            AppLog.logError(e.getMessage(), e);
        }
        return true;
    }
}
