/*
 * Handles a Boolean removal outcome for the item at position.
 */
package videopreview;

import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.scan.whatscan.util.ToastUtil;

public class RemoveResultObserver extends app.rx.Observer {
    public final VideoPreviewActivity activity;
    public final int position;

    public RemoveResultObserver(VideoPreviewActivity videoPreviewActivity, int i) {
        this.activity = videoPreviewActivity;
        this.position = i;
    }

    @Override
    public void onNext(Object obj) {
        // On true, the item leaves the adapter, the arrows are updated and the activity finishes.
        if (((Boolean) obj).booleanValue()) {
            this.activity.adapter.remove(this.position);
            VideoPreviewActivity.updateNavigationArrows(this.activity, false);
            this.activity.finish();
            return;
        }
        // False shows a toast with a separate string resource and keeps the activity open.
        ToastUtil.showSuccessToast(this.activity, this.activity.getString(2131886194));
    }
}
