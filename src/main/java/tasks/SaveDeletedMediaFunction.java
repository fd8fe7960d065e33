package tasks;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.ScanDatabaseHelper;
import app.monitor.FileWatcher;
import app.store.DownloadFileDao;
import io.reactivex.functions.Function;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.util.FileUtils;

/**
 * Saves recovered media (from the image and voice previews, a media row or the media tab's
 * selection; the video preview does the same): copies each file into the save folder, marks the
 * bean saved and stores a row for each copy; answers whether the rows were stored.
 */
public final class SaveDeletedMediaFunction implements Function<Object, Object> {
    public final Context activity;
    public final List<LorreTroMediaBean> beans;

    public SaveDeletedMediaFunction(Context activity, LorreTroMediaBean bean) {
        this(activity, Collections.singletonList(bean));
    }

    /** Several recovered media at once (the media tab's multi-select save). */
    public SaveDeletedMediaFunction(Context activity, List<LorreTroMediaBean> beans) {
        this.activity = activity;
        this.beans = beans;
    }

    @Override
    public Object apply(Object trigger) {
        List<DownloadFileEntity> saved = new ArrayList<>();
        String cacheDirectory = FileWatcher.getCacheDirectory(activity);
        for (LorreTroMediaBean bean : beans) {
            boolean copied = FileUtils.copyFile(bean.fileEntity.filePath, cacheDirectory);
            File file = new File(cacheDirectory, bean.fileName);
            if (copied && file.exists()) {
                bean.saved = true;
                DownloadFileEntity entity = DownloadFileEntity.createFromFile(file, bean.fileEntity.downloadUrl, 1);
                entity.extendInt1 = 0;
                saved.add(entity);
            }
        }
        return !saved.isEmpty() ? ((DownloadFileDao) ScanDatabaseHelper.getInstance(activity).getDao()).insertFiles(saved) : false;
    }
}
