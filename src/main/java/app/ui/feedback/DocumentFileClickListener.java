/*
 * Plain click handler for a saved-document row that toggles its selection through the adapter with
 * the row binding and file entity. It has no debouncing, unlike DocumentDownloadClickListener.
 */
package app.ui.feedback;

import android.view.View;

import app.binding.DocumentSavedFileBinding;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;

public final class DocumentFileClickListener implements View.OnClickListener {
    public final DocumentSavedFileAdapter adapter;
    public final DocumentSavedFileBinding item;
    public final DownloadFileEntity entity;

    public DocumentFileClickListener(DocumentSavedFileAdapter documentSavedFileAdapter, BaseAdapter.BaseBindingViewHolder baseBindingViewHolder, DocumentSavedFileBinding item, DownloadFileEntity entity) {
        this.adapter = documentSavedFileAdapter;
        this.item = item;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // With no debounce, two quick clicks select and then deselect the same row.
        adapter.toggleSelect(item,entity);
    }
}
