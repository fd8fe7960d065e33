package app.ui.feedback;

import android.view.View;

import app.binding.DocumentSavedFileBinding;
import app.dialog.SavedFileOptionsDialog;

import java.util.Objects;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;

public class SavedFileOptionsClick extends DebouncedClickListener2 {
    public final DocumentSavedFileAdapter adapter;
    public final DocumentSavedFileBinding item;
    public final BaseAdapter.BaseBindingViewHolder holder;
    public final DownloadFileEntity entity;

    public SavedFileOptionsClick(DocumentSavedFileAdapter documentSavedFileAdapter, BaseAdapter.BaseBindingViewHolder baseBindingViewHolder, DocumentSavedFileBinding documentItemBinding, DownloadFileEntity downloadFileEntity) {
        this.adapter = documentSavedFileAdapter;
        this.holder = baseBindingViewHolder;
        this.item = documentItemBinding;
        this.entity = downloadFileEntity;
    }

    @Override // whatsapp.scan.whatscan.util.DebouncedClickListener2
    public void onDebouncedClick(View view) {
        DocumentSavedFileAdapter documentSavedFileAdapter = this.adapter;
        BaseAdapter.BaseBindingViewHolder baseBindingViewHolder = this.holder;
        DocumentSavedFileBinding documentItemBinding = this.item;
        DownloadFileEntity downloadFileEntity = this.entity;
        Objects.requireNonNull(documentSavedFileAdapter);
        new SavedFileOptionsDialog(documentSavedFileAdapter.getContext(), downloadFileEntity, new FileActionCallback(documentSavedFileAdapter, downloadFileEntity, baseBindingViewHolder, documentItemBinding)).show();
    }
}
