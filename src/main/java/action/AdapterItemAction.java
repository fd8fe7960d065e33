/*
 * Deletes one saved document when its dialog button is pressed. The click builds a delete of the
 * single entity through DownloadFileUtils and runs it on the threads RxSchedulers picks. Only a
 * true result removes that same entity from the adapter's list.
 */
package action;

import android.content.DialogInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;

import app.rx.RxSchedulers;
import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.DownloadFileUtils;

/**
 * The saved-file delete confirmation: deletes the file and its row, then takes the item out of
 * the list once that succeeded.
 */
public final class AdapterItemAction implements DialogInterface.OnClickListener {
    /**
     * Supplies both the Context the delete needs and the list the entity is removed from.
     */
    public final DocumentSavedFileAdapter adapter;
    public final BaseAdapter.BaseBindingViewHolder holder;
    public final DownloadFileEntity entity;
    public final int kind;

    public AdapterItemAction(DocumentSavedFileAdapter adapter, BaseAdapter.BaseBindingViewHolder holder,
                             DownloadFileEntity entity, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onClick(DialogInterface dialog, int which) {
        // deleteFiles takes a list, so the one entity is wrapped in a one-element list.
        RxSchedulers.applySchedulers(DownloadFileUtils.deleteFiles(adapter.getContext(), Collections.singletonList(entity)))
                .subscribe(deleted -> {
                    // A false result or an error, which is only logged, leaves the row in the
                    // list.
                    if (deleted) {
                        ((BaseQuickAdapter) adapter).remove(entity);
                    }
                }, error -> AppLog.logError(((Throwable) error).getMessage(), (Throwable) error));
    }
}
