package recentstatus;

import app.rx.Observer;

import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;
import whatsapp.scan.whatscan.util.AdGate;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Result of a bulk save from the recent screen: the page leaves edit mode, its rows show their
 * saved marks, and a toast tells the result.
 */
public class RecentStatusSelectionObserver extends Observer<Object> {
    public final RecentStatusActivity activity;
    public final RecentStatusFragment fragment;

    public RecentStatusSelectionObserver(RecentStatusActivity activity, RecentStatusFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        fragment.setEditMode(false);
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        if (Boolean.TRUE.equals(result)) {
            ToastUtil.showSuccessToast(activity, activity.getString(R.string.card_download_result_success));
            AdGate.incrementAdSequence();
            AdGate.showFeedback(activity, 3);
        } else {
            ToastUtil.showWarningToast(activity, activity.getString(R.string.card_download_result_failed));
        }
    }
}
