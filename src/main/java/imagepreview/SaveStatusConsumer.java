package imagepreview;

import app.counter.StatusItem;
import io.reactivex.observers.DisposableObserver;
import videopreview.VideoSource;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;
import whatsapp.scan.whatscan.util.AdGate;
import whatsapp.scan.whatscan.util.ToastUtil;

/**
 * Save result of a status shown in the image preview: on success the item is marked saved, the
 * button shows it, and the ad and feedback steps run; a failure only shows a message.
 */
public class SaveStatusConsumer extends DisposableObserver<Object> {
    public final ImagePreviewActivity activity;
    public final VideoSource source;

    public SaveStatusConsumer(ImagePreviewActivity activity, VideoSource source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onNext(Object result) {
        if ((Boolean) result) {
            ((StatusItem) source).saved = true;
            ToastUtil.showSuccessToast(activity, activity.getString(2131886779));
            ImagePreviewActivity.refreshActionButton(activity);
            AdGate.incrementAdSequence();
            AdGate.showFeedback(activity, 3);
            return;
        }
        ToastUtil.showWarningToast(activity, activity.getString(2131886803));
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showWarningToast(activity, activity.getString(2131886803));
    }

    @Override
    public void onComplete() {
    }
}
