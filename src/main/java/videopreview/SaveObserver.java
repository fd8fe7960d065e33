/*
 * Handles a Boolean save outcome for one video. Success marks the item saved, shows a success
 * toast, refreshes the current item and then drives AdGate. Failure shows only a warning toast.
 */
package videopreview;

import java.util.Objects;

import app.counter.StatusItem;
import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.scan.whatscan.util.AdGate;
import whatsapp.scan.whatscan.util.ToastUtil;

public class SaveObserver extends app.rx.Observer {
    public final VideoPreviewActivity activity;
    public final VideoSource source;

    public SaveObserver(VideoPreviewActivity videoPreviewActivity, VideoSource videoSource) {
        this.activity = videoPreviewActivity;
        this.source = videoSource;
    }

    @Override
    public void onNext(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            ((StatusItem) this.source).saved = true;
            VideoPreviewActivity videoPreviewActivity = this.activity;
            Objects.requireNonNull(videoPreviewActivity);
            ToastUtil.showSuccessToast(videoPreviewActivity, this.activity.getString(2131886779));
            VideoPreviewActivity.refreshCurrentItem(this.activity);
            // Advances AdGate's sequence counter first, then asks it to show feedback with
            // argument 3.
            AdGate.incrementAdSequence();
            VideoPreviewActivity feedbackActivity = this.activity;
            Objects.requireNonNull(feedbackActivity);
            AdGate.showFeedback(feedbackActivity, 3);
            return;
        }
        // Unboxing above requires a non-null Boolean. A false value leaves the item unchanged.
        VideoPreviewActivity videoPreviewActivity = this.activity;
        Objects.requireNonNull(videoPreviewActivity);
        ToastUtil.showWarningToast(videoPreviewActivity, this.activity.getString(2131886803));
    }
}
