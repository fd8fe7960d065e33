/*
 * An RxJava step that filters stored download rows down to those whose file still exists on the
 * device, keeping their original order.
 */
package mapping;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.store.DownloadFileDao;
import io.reactivex.functions.Function;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;

/** Kind 12: of the stored media rows, hands on those whose file is still on the device. */
public final class DaoFunction implements Function<Object, Object> {
    public final DownloadFileDao dao;
    public final int kind;

    public DaoFunction(DownloadFileDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object apply(Object rows) {
        List<DownloadFileEntity> present = new ArrayList<>();
        // The input must be a List of DownloadFileEntity, since the unchecked cast is applied per
        // element.
        for (DownloadFileEntity entity : (List<DownloadFileEntity>) rows) {
            // A row with a null path is dropped, as is one whose file has gone since it was
            // stored.
            if (entity.filePath != null && new File(entity.filePath).exists()) {
                present.add(entity);
            }
        }
        return present;
    }
}
