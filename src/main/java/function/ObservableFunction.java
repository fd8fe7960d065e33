package function;

import app.backup.BackupFiles;
import app.counter.StatusItem;

import io.reactivex.functions.Function;

import java.util.Collections;

import whatsapp.scan.whatscan.ui.adapter.RecentStatusAdapter;

/**
 * A mapping step bound to a target. Kind 15 (the save button of a recent status row): copies the
 * item into the saved folder through the adapter's context and answers whether it succeeded.
 */
public class ObservableFunction implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public ObservableFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 15:
            default:
                RecentStatusAdapter adapter = (RecentStatusAdapter) target;
                return BackupFiles.copyFiles(adapter.getContext(), Collections.singletonList((StatusItem) item));
        }
    }
}
