/*
 * Handles a dialog button click in a way chosen by kind. For kind 0, owner, items and extra are a
 * SavedStatusActivity, a list of items and a SavedStatusFragment, and the selection is removed
 * through an Rx pipeline. Any other kind builds an AdapterItemAction from the same three objects
 * and forwards the click to it. The fields are untyped, so callers must pass objects that match
 * the kind or the casts throw.
 */
package app.statussaver;

import android.content.DialogInterface;

import action.AdapterItemAction;
import filters.ItemFilter;
import app.rx.RxSchedulers;
import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.activity.staussaver.saved.SavedStatusActivity;
import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 has its own branch; every other value takes the default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object items;
    public final Object extra;

    public ActionClickListener(Object owner, Object items, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // Runs the selected items through the source; the observer drops them from the list on success
                SavedStatusActivity activity = (SavedStatusActivity) this.owner;
                List items = (List) this.items;
                SavedStatusFragment fragment = (SavedStatusFragment) this.extra;
                int defaultPosition = SavedStatusActivity.DEFAULT_POSITION;
                // These checks fail fast with NullPointerException before any pipeline is built.
                Objects.requireNonNull(activity);
                Objects.requireNonNull(items, "The item is null");
                // The whole list is emitted as one value, so the map step and the observer handle
                // the selection as a single batch.
                Observable<Object> itemList = Observable.just((Object) items);
                ItemFilter dismissListener = ItemFilter.INSTANCE;
                // The observer gets the mapped result and the same list, and updates the fragment
                // from them.
                RxSchedulers.applySchedulersWithCallback(itemList.map(dismissListener), activity)
                        .subscribe(new DeleteResultObserver(activity, items, fragment));
                break;
            }
            default: {
                // The click is re-dispatched with the same dialog and button, so AdapterItemAction
                // decides what the action does.
                new AdapterItemAction((DocumentSavedFileAdapter) this.owner,
                        (BaseAdapter.BaseBindingViewHolder) this.items, (DownloadFileEntity) this.extra, 1)
                        .onClick(dialog, which);
                break;
            }
        }
    }
}
