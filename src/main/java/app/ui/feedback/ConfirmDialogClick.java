package app.ui.feedback;

import android.content.DialogInterface;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.ImageSavedFileAdapter;

public final class ConfirmDialogClick implements DialogInterface.OnClickListener {
    public final ImageSavedFileAdapter adapter;
    public final BaseAdapter.BaseBindingViewHolder holder;
    public final DownloadFileEntity entity;

    public ConfirmDialogClick(ImageSavedFileAdapter imageSavedFileAdapter, BaseAdapter.BaseBindingViewHolder baseBindingViewHolder, DownloadFileEntity downloadFileEntity) {
        this.adapter = imageSavedFileAdapter;
        this.holder = baseBindingViewHolder;
        this.entity = downloadFileEntity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.adapter.deleteFile(this.holder, this.entity);
    }
}
