package actions;

import java.util.Collections;

import app.backup.BackupFiles;
import app.counter.StatusItem;
import app.rx.RxSchedulers;
import imagepreview.ImageSaveHandler;
import io.reactivex.Observable;
import videopreview.VideoSource;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;

/**
 * Confirmed delete in the image preview of a saved status (type 103): deletes the status file;
 * other sources are ignored. kind is the dispatcher's case (12 here).
 */
public final class ObservableFunction implements ImagePreviewActivity.ImageActionListener {
    public final ImagePreviewActivity activity;
    public final int kind;

    public ObservableFunction(ImagePreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAction(VideoSource source, int position) {
        if (source instanceof StatusItem) {
            StatusItem item = (StatusItem) source;
            RxSchedulers.applySchedulersWithCallback(
                            Observable.just(item).map(i -> BackupFiles.deleteFiles(Collections.singletonList(i))), activity)
                    .subscribe(new ImageSaveHandler(activity, position));
        }
    }
}
