package queries;

import database.DownloadFileStore;
import io.reactivex.functions.Function;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;

/** Kind 1: reads the stored rows of the media recovered from deleted messages. */
public final class StoreFunction implements Function<Object, Object> {
    public final DownloadFileStore store;
    public final int kind;

    public StoreFunction(DownloadFileStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object trigger) {
        return store.getFiles(String.valueOf(DownloadFileEntity.FROM_DELETE));
    }
}
