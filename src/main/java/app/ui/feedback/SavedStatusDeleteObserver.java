/*
 * Observer for the Boolean result of deleting a saved status. True removes the row, drops the item
 * from the selection and tells the hosting SavedStatusFragment to reset and refresh. False shows a
 * toast from a string resource.
 */
package app.ui.feedback;

import app.counter.StatusItem;
import app.statussaver.SavedStatusFragment;


import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.ui.adapter.SavedStatusAdapter;
import whatsapp.scan.whatscan.util.ToastUtil;

public class SavedStatusDeleteObserver extends app.rx.Observer {
    public final SavedStatusAdapter adapter;
    public final BaseAdapter.BaseBindingViewHolder holder;
    public final StatusItem item;


    public SavedStatusDeleteObserver(SavedStatusAdapter adapter, BaseAdapter.BaseBindingViewHolder holder, StatusItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onNext(Object param) {
        boolean result = (Boolean) param;
        if (result) {
            // The position is read from the holder when the result arrives, and the adapter's
            // listener must be a SavedStatusFragment for the cast below.
            adapter.remove(holder.getAbsoluteAdapterPosition());
            adapter.removeSelected(item);
            ((SavedStatusFragment) adapter.listener).resetSelectionAndRefresh();
        } else {
            ToastUtil.showSuccessToast(adapter.getContext(), adapter.getContext().getString(2131886194));
        }
    }
}
