/*
 * Runs the delete of one saved status once the user confirms it in the dialog. The item is wrapped
 * in a one-element list, mapped through ItemFilter.INSTANCE with the host's schedulers and
 * callback, and SavedStatusDeleteObserver then removes the row from the adapter.
 */
package app.ui.feedback;

import android.content.DialogInterface;

import app.counter.StatusItem;
import app.rx.RxSchedulers;

import filters.ItemFilter;

import io.reactivex.Observable;

import java.util.Collections;

import lifecycle2.FragmentManagerProvider;

import ui.base.BaseHolderFragment;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.ui.adapter.SavedStatusAdapter;

/** Delete confirmed on a saved status row: removes its file, then SavedStatusDeleteObserver drops the row. */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final SavedStatusAdapter adapter;
    public final BaseAdapter.BaseBindingViewHolder holder;
    public final StatusItem item;

    public DeleteConfirmListener(SavedStatusAdapter adapter, BaseAdapter.BaseBindingViewHolder holder, StatusItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The adapter's listener must be a BaseHolderFragment whose activity is a
        // FragmentManagerProvider; anything else throws ClassCastException here.
        FragmentManagerProvider host = (FragmentManagerProvider) ((BaseHolderFragment) adapter.listener).requireActivity();
        // A singleton list is used so the same list-based filter can delete one item or many.
        RxSchedulers.applySchedulersWithCallback(Observable.just(Collections.singletonList(item)).map(ItemFilter.INSTANCE), host)
                .subscribe(new SavedStatusDeleteObserver(adapter, holder, item));
    }
}
