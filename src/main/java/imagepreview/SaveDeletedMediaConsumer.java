/*
 * Turns the boolean result of saving a recovered file into user feedback. Success shows a toast
 * and refreshes the preview's action button, while false and an error both give the same warning
 * toast.
 */
package imagepreview;

import io.reactivex.observers.DisposableObserver;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;
import whatsapp.scan.whatscan.util.ToastUtil;

/** Save result of a recovered (deleted) media file: a message, and on success the button shows it. */
public class SaveDeletedMediaConsumer extends DisposableObserver<Object> {
    public final ImagePreviewActivity activity;

    public SaveDeletedMediaConsumer(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        // The emitted value must be a Boolean. True takes the success path and returns early.
        if ((Boolean) result) {
            ToastUtil.showSuccessToast(activity, activity.getString(2131886201));
            ImagePreviewActivity.refreshActionButton(activity);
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
