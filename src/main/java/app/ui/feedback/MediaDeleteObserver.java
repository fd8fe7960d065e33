/*
 * Observer for the Boolean result of a media operation. True shows a success toast and refreshes
 * the holder's row, while false shows a warning toast. Both texts are string resources read from
 * the adapter's context.
 */
package app.ui.feedback;

import app.rx.BaseObserver;

import whatsapp.scan.whatscan.base.BaseMultiItemAdapter;
import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;
import whatsapp.scan.whatscan.util.ToastUtil;

public class MediaDeleteObserver extends BaseObserver {
    public final LorreTroMediaListAdapter adapter;
    public final BaseMultiItemAdapter.BaseBindingViewHolder holder;

    public MediaDeleteObserver(LorreTroMediaListAdapter adapter, BaseMultiItemAdapter.BaseBindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onNext(Object param) {
        // The emitted value must be a non-null Boolean for this cast and unboxing to succeed.
        boolean result = (Boolean) param;
        String toastStr = "";
        if (result) {
            toastStr = adapter.getContext().getString(2131886201);
            ToastUtil.showSuccessToast(adapter.getContext(), toastStr);
            // The position is read when the result arrives, so the row refreshed is the one the
            // holder shows at that moment.
            adapter.notifyItemChanged(holder.getAbsoluteAdapterPosition());
        } else {
            toastStr = adapter.getContext().getString(2131886803);
            ToastUtil.showWarningToast(adapter.getContext(), toastStr);
        }
    }
}
