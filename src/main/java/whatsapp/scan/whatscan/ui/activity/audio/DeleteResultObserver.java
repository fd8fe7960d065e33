/*
 * Reports a delete result with a toast. On success it refreshes the download button for the page
 * the view pager shows at that moment.
 */
package whatsapp.scan.whatscan.ui.activity.audio;

import app.rx.Observer;

import app.binding.ActivityBinding;

import videopreview.VideoSource;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class DeleteResultObserver extends Observer {
    public final AudioPreviewActivity activity;

    public DeleteResultObserver(AudioPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        boolean success = (boolean) o;
        if (success) {
            ToastUtil.showSuccessToast(activity, activity.getString(R.string.delete_success));
            // The page is read when the result arrives, so the button is updated for whichever
            // item is shown then. A null item from the adapter skips the update.
            int currentIndex = ((ActivityBinding) activity.binding).viewPager.getCurrentItem();
            VideoSource item = (VideoSource) activity.adapter.getItem(currentIndex);
            if (item != null) {
                activity.updateDownloadButton(item);
            }
        } else {
            ToastUtil.showWarningToast(activity,activity.getString(R.string.delete_failed));
        }
    }
}
