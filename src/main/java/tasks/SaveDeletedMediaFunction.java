package tasks;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.database.ScanDatabaseHelper;
import app.monitor.FileWatcher;
import app.store.DownloadFileDao;
import io.reactivex.functions.Function;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.util.FileUtils;

/**
 * Saves a recovered image or voice note from its preview (as the video preview does): copies its file into the
 * cache directory, marks the bean saved and stores a row for the copy; answers whether that worked.
 */
public final class SaveDeletedMediaFunction implements Function<Object, Object> {
    public final Context activity;
    public final LorreTroMediaBean bean;

    public SaveDeletedMediaFunction(Context activity, LorreTroMediaBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public Object apply(Object trigger) {
        List<DownloadFileEntity> saved = new ArrayList<>();
        String cacheDirectory = FileWatcher.getCacheDirectory(activity);
        boolean copied = FileUtils.copyFile(bean.fileEntity.filePath, cacheDirectory);
        File file = new File(cacheDirectory, bean.fileName);
        if (copied && file.exists()) {
            bean.saved = true;
            DownloadFileEntity entity = DownloadFileEntity.createFromFile(file, bean.fileEntity.downloadUrl, 1);
            entity.extendInt1 = 0;
            saved.add(entity);
        }
        return !saved.isEmpty() ? ((DownloadFileDao) ScanDatabaseHelper.getInstance(activity).getDao()).insertFiles(saved) : false;
    }
}
