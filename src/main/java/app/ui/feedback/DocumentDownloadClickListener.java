/*
 * Debounced click handler for a saved-document row that toggles the row's selection through the
 * adapter, passing the row binding and its file entity. The debouncing comes from
 * DebouncedClickListener2, which calls onDebouncedClick.
 */
package app.ui.feedback;

import android.view.View;

import app.binding.DocumentSavedFileBinding;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;

public class DocumentDownloadClickListener extends DebouncedClickListener2 {
    public final DocumentSavedFileAdapter adapter;
    public final DocumentSavedFileBinding item;
    public final DownloadFileEntity entity;

    public DocumentDownloadClickListener(DocumentSavedFileAdapter adapter, BaseAdapter.BaseBindingViewHolder holder, DocumentSavedFileBinding item, DownloadFileEntity entity) {
        this.adapter = adapter;
        this.item = item;
        this.entity = entity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The binding is passed with the entity so the adapter can act on this row's views as well
        // as its data.
        adapter.toggleSelect(item, entity);
    }
}
