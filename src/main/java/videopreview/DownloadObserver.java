/*
 * Handles a Boolean download outcome for the video preview. True shows a success toast and
 * refreshes the current item, while false shows a warning toast.
 */
package videopreview;

import java.util.Objects;

import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.scan.whatscan.util.ToastUtil;

public class DownloadObserver extends app.rx.Observer {
    public final VideoPreviewActivity activity;

    public DownloadObserver(VideoPreviewActivity videoPreviewActivity) {
        this.activity = videoPreviewActivity;
    }

    @Override
    public void onNext(Object obj) {
        // Unboxing requires a non-null Boolean, otherwise a NullPointerException is thrown.
        if (((Boolean) obj).booleanValue()) {
            VideoPreviewActivity videoPreviewActivity = this.activity;
            Objects.requireNonNull(videoPreviewActivity);
            ToastUtil.showSuccessToast(videoPreviewActivity, this.activity.getString(2131886201));
            // The refresh runs only on success, after the toast.
            VideoPreviewActivity.refreshCurrentItem(this.activity);
            return;
        }
        VideoPreviewActivity videoPreviewActivity = this.activity;
        Objects.requireNonNull(videoPreviewActivity);
        ToastUtil.showWarningToast(videoPreviewActivity, this.activity.getString(2131886803));
    }
}
