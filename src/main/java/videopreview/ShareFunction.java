/*
 * RxJava mapping step that takes one StatusItem and emits whatever BackupFiles.copyFiles returns
 * for it and the preview activity.
 */
package videopreview;

import java.util.Collections;
import java.util.Objects;

import app.backup.BackupFiles;
import app.counter.StatusItem;
import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;

public class ShareFunction implements io.reactivex.functions.Function<Object, Object> {
    public final VideoPreviewActivity activity;

    public ShareFunction(VideoPreviewActivity videoPreviewActivity) {
        this.activity = videoPreviewActivity;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        final StatusItem statusItem = (StatusItem) obj;
        VideoPreviewActivity videoPreviewActivity = this.activity;
        Objects.requireNonNull(videoPreviewActivity);
        // Wraps the item in an immutable one-element list, since copyFiles takes a list.
        return BackupFiles.copyFiles(videoPreviewActivity, Collections.singletonList(statusItem));
    }
}
