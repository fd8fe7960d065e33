package app.ui.feedback;

import app.binding.DocumentSavedFileBinding;
import app.dialog.SavedFileOptionsDialog;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;

public class FileActionCallback implements SavedFileOptionsDialog.OptionsListener {
    public final DocumentSavedFileAdapter adapter;
    public final DownloadFileEntity entity;
    public final BaseAdapter.BaseBindingViewHolder holder;

    public FileActionCallback(DocumentSavedFileAdapter documentSavedFileAdapter, DownloadFileEntity downloadFileEntity, BaseAdapter.BaseBindingViewHolder baseBindingViewHolder, DocumentSavedFileBinding documentItemBinding) {
        this.adapter = documentSavedFileAdapter;
        this.entity = downloadFileEntity;
        this.holder = baseBindingViewHolder;
    }
}
