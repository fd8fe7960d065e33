package app.ui.feedback;

import android.view.View;

import app.counter.StatusItem;

import callback.MediaSelectionCallback;

import whatsapp.scan.whatscan.ui.adapter.SavedStatusAdapter;

/**
 * A long press on a saved status row outside edit mode: selects the row and enters edit mode. In
 * edit mode the press is not consumed.
 */
public final class SavedStatusLongClickListener implements View.OnLongClickListener {
    public final SavedStatusAdapter adapter;
    public final StatusItem item;

    public SavedStatusLongClickListener(SavedStatusAdapter adapter, StatusItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.editMode) {
            return false;
        }
        if (adapter.listener instanceof MediaSelectionCallback) {
            item.selected = true;
            adapter.addSelected(item);
            ((MediaSelectionCallback) adapter.listener).setSelectMode(true);
        }
        return true;
    }
}
