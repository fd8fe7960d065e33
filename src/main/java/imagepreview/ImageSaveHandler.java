package imagepreview;

import io.reactivex.observers.DisposableObserver;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;
import whatsapp.scan.whatscan.util.ToastUtil;

/**
 * Delete result of the page at position: on success the page leaves the pager (the pages after it
 * move up one index) and the preview closes; a failure only shows a message.
 */
public class ImageSaveHandler extends DisposableObserver<Object> {
    public final ImagePreviewActivity activity;
    public final int position;

    public ImageSaveHandler(ImagePreviewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNext(Object result) {
        if ((Boolean) result) {
            activity.adapter.remove(position);
            ImagePreviewActivity.updateNavigationVisibility(activity, false);
            activity.finish();
            return;
        }
        ToastUtil.showSuccessToast(activity, activity.getString(2131886194));
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showSuccessToast(activity, activity.getString(2131886194));
    }

    @Override
    public void onComplete() {
    }
}
