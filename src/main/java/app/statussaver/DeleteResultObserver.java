/*
 * Receives the Boolean outcome of a delete pipeline. On true it empties the passed selection list,
 * drops each item from the fragment's adapter data, then redraws and leaves selection mode. On
 * false it shows a toast and changes nothing.
 */
package app.statussaver;

import app.rx.Observer;

import app.counter.StatusItem;

import java.util.Iterator;
import java.util.List;

import whatsapp.scan.whatscan.ui.activity.staussaver.saved.SavedStatusActivity;
import whatsapp.scan.whatscan.util.ToastUtil;

public class DeleteResultObserver extends Observer {
    public final SavedStatusActivity activity;
    public final List items;
    public final SavedStatusFragment fragment;

    public DeleteResultObserver(SavedStatusActivity activity, List items, SavedStatusFragment fragment) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        // Assumes the emitted value is a non-null Boolean.
        if ((Boolean) data) {
            Iterator<StatusItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                StatusItem next = iterator.next();
                // Removing through the iterator clears the caller's list during the walk without a
                // ConcurrentModificationException.
                iterator.remove();
                fragment.adapter.getData().remove(next);
            }
            fragment.adapter.notifyDataSetChanged();
            fragment.resetSelectionAndRefresh();
        } else {
            ToastUtil.showToast(activity, 2131886194);
        }
    }
}
