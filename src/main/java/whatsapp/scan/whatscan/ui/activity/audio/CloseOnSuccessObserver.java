/*
 * Receives the result of a delete started from the preview. It closes the activity when the delete
 * succeeded, or shows a warning toast when it failed.
 */
package whatsapp.scan.whatscan.ui.activity.audio;

import app.rx.Observer;

import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class CloseOnSuccessObserver extends Observer {
    public final AudioPreviewActivity activity;

    public CloseOnSuccessObserver(AudioPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The value must be a non-null Boolean; anything else fails at the cast or unboxing. On
        // success the nav buttons are updated with false before the activity finishes.
        boolean success = (boolean) o;
        if (success) {
            AudioPreviewActivity.updateNavButtons(activity, false);
            activity.finish();
        } else {
            ToastUtil.showWarningToast(activity,activity.getString(R.string.delete_file_failed_toast));
        }
    }
}
