package app.ui.feedback;

import android.view.View;

import app.binding.RecentStatusItemBinding;

import ui.base.BaseHolderFragment;
import app.counter.StatusItem;
import whatsapp.scan.whatscan.ui.adapter.RecentStatusAdapter;
import whatsapp.scan.whatscan.util.AdGate;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class DownloadStatusObserver extends app.rx.Observer {
    public final RecentStatusAdapter adapter;
    public final RecentStatusItemBinding binding;
    public final StatusItem state;

    public DownloadStatusObserver(RecentStatusAdapter recentStatusAdapter, StatusItem statusItem, RecentStatusItemBinding recentStatusItemBinding) {
        this.adapter = recentStatusAdapter;
        this.state = statusItem;
        this.binding = recentStatusItemBinding;
    }

    @Override
    public void onNext(Object result) {
        Boolean success = (Boolean) result;
        if (this.state.saved) {
            this.binding.flDownload.setVisibility(View.VISIBLE);
            this.binding.ivDownload.setImageResource(R.drawable.ic_img_download_successful);
        } else {
            this.binding.ivDownload.setImageResource(R.drawable.ic_img_download);
        }
        if (success) {
            ToastUtil.showSuccessToast(adapter.getContext(), adapter.getContext().getString(R.string.card_download_result_success));
            AdGate.incrementAdSequence();
            AdGate.showFeedback(((BaseHolderFragment) this.adapter.listener).getActivity(), 3);
            return;
        }
        ToastUtil.showWarningToast(adapter.getContext(), adapter.getContext().getString(R.string.card_download_result_failed));
    }
}
