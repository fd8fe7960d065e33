package filters;

import app.backup.BackupFiles;
import app.counter.StatusItem;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * The delete step of the saved-status screens (bulk delete, preview delete): removes the files of
 * the given items and answers whether all of them went.
 */
public final class ItemFilter implements Function<Object, Object> {
    public static final ItemFilter INSTANCE = new ItemFilter();

    private ItemFilter() {
    }

    @Override
    public Object apply(Object items) {
        return BackupFiles.deleteFiles((List<StatusItem>) items);
    }
}
