package work;

import android.content.Context;

import app.backup.BackupFiles;
import app.counter.StatusItem;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Maps a trigger value to work on a list of items. Kind 2 (bulk save of the recent screen) copies
 * the items into the saved folder and answers whether every copy succeeded.
 */
public class ItemMapper implements Function<Object, Object> {
    public final Context context;
    public final List<StatusItem> items;
    public final int kind;

    public ItemMapper(Context context, List<StatusItem> items, int kind) {
        this.context = context;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object apply(Object trigger) {
        switch (kind) {
            case 2:
            default:
                return BackupFiles.copyFiles(context, items);
        }
    }
}
