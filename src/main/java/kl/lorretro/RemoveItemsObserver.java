/*
 * Applies the result of a file deletion to the fragment's list. On true it removes the deleted
 * beans and leaves select mode; on false it only shows a toast and leaves the list and the
 * selection as they were.
 */
package kl.lorretro;

import java.util.Iterator;
import java.util.List;

import app.rx.Observer;

import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.util.ToastUtil;

public class RemoveItemsObserver extends Observer {
    public final LorreTroMediaFragment fragment;
    public final List items;

    public RemoveItemsObserver(LorreTroMediaFragment lorreTroMediaFragment, List list) {
        this.fragment = lorreTroMediaFragment;
        this.items = list;
    }

    @Override
    public void onNext(Object o) {
        if ((Boolean) o) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                LorreTroMediaBean lorreTroMediaBean = (LorreTroMediaBean) it.next();
                // Draining the passed list also empties the adapter's selection, because the
                // fragment passes selectedBeans itself.
                it.remove();
                this.fragment.adapter.getData().remove(lorreTroMediaBean);
            }
            this.fragment.adapter.notifyDataSetChanged();
            // Deleting the last items switches the page to its empty view.
            if (this.fragment.adapter.getData().isEmpty()) {
                this.fragment.showEmptyView();
            }
            this.fragment.selectAll(false);
            return;
        }
        ToastUtil.showSuccessToast(this.fragment.requireActivity(), this.fragment.getString(2131886194));
    }
}
