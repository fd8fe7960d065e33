/*
 * Hands a tap on a saved status row's image to the adapter, together with the holder, binding and
 * item captured when the row was bound.
 */
package app.ui.feedback;

import android.view.View;

import app.binding.SavedStatusItemBinding;
import app.counter.StatusItem;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.ui.adapter.SavedStatusAdapter;

/** An edit-mode tap on a saved status row: toggles its selection. */
public final class SavedStatusClickListener implements View.OnClickListener {
    /**
     * These are fixed at bind time, so a recycled row needs a new listener to point at its new
     * item.
     */
    public final SavedStatusAdapter adapter;
    public final BaseAdapter.BaseBindingViewHolder<SavedStatusItemBinding> holder;
    public final SavedStatusItemBinding binding;
    public final StatusItem item;

    public SavedStatusClickListener(SavedStatusAdapter adapter, BaseAdapter.BaseBindingViewHolder<SavedStatusItemBinding> holder,
            SavedStatusItemBinding binding, StatusItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The adapter decides from these what the tap does.
        adapter.onImageClick(holder, binding, item);
    }
}
