/*
 * Handles a Boolean removal outcome for the item at position. True removes it from the adapter,
 * updates the navigation arrows and finishes the activity.
 */
package videopreview;

import java.util.Objects;

import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.scan.whatscan.util.ToastUtil;

public class ItemRemoveToastObserver extends app.rx.Observer {
    public final VideoPreviewActivity activity;
    public final int position;

    public ItemRemoveToastObserver(VideoPreviewActivity videoPreviewActivity, int i) {
        this.activity = videoPreviewActivity;
        this.position = i;
    }

    @Override
    public void onNext(Object obj) {
        // Unboxing requires a non-null Boolean emission.
        if (((Boolean) obj).booleanValue()) {
            this.activity.adapter.remove(this.position);
            VideoPreviewActivity.updateNavigationArrows(this.activity, false);
            this.activity.finish();
            return;
        }
        // On false the activity stays open and only a toast with a separate string resource is
        // shown.
        VideoPreviewActivity videoPreviewActivity = this.activity;
        Objects.requireNonNull(videoPreviewActivity);
        ToastUtil.showSuccessToast(videoPreviewActivity, this.activity.getString(2131886194));
    }
}
