package imagepreview;

import java.util.Collections;

import app.backup.BackupFiles;
import app.counter.StatusItem;
import io.reactivex.functions.Function;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;

/** Saves (copies) one status into the app's saved folder; emits whether the copy worked. */
public class SaveStatusFunction implements Function<Object, Object> {
    public final ImagePreviewActivity activity;

    public SaveStatusFunction(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object item) {
        return BackupFiles.copyFiles(activity, Collections.singletonList((StatusItem) item));
    }
}
