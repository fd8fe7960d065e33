package actions;

import java.util.ArrayList;

import app.rx.RxSchedulers;
import imagepreview.ImageSaveHandler;
import videopreview.VideoSource;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;
import whatsapp.scan.whatscan.util.DownloadFileUtils;

/**
 * Confirmed delete in the image preview of a saved file (type 101): deletes the file's entity;
 * other sources are ignored. kind is the dispatcher's case (12 here).
 */
public final class ItemActionDispatcher implements ImagePreviewActivity.ImageActionListener {
    public final ImagePreviewActivity activity;
    public final int kind;

    public ItemActionDispatcher(ImagePreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAction(VideoSource source, int position) {
        if (source instanceof DownloadFileEntity) {
            ArrayList<DownloadFileEntity> list = new ArrayList<>();
            list.add((DownloadFileEntity) source);
            RxSchedulers.applySchedulersWithCallback(DownloadFileUtils.deleteFiles(activity, list), activity)
                    .subscribe(new ImageSaveHandler(activity, position));
        }
    }
}
