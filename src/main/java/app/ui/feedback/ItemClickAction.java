package app.ui.feedback;

import android.view.View;

import app.binding.SavedFileItemBinding;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.ImageSavedFileAdapter;

public final class ItemClickAction implements View.OnClickListener {
    public final ImageSavedFileAdapter adapter;
    public final SavedFileItemBinding item;
    public final BaseAdapter.BaseBindingViewHolder holder;
    public final DownloadFileEntity entity;

    public ItemClickAction(ImageSavedFileAdapter imageSavedFileAdapter, BaseAdapter.BaseBindingViewHolder baseBindingViewHolder, SavedFileItemBinding savedFileItemBinding, DownloadFileEntity downloadFileEntity) {
        this.adapter = imageSavedFileAdapter;
        this.holder = baseBindingViewHolder;
        this.item = savedFileItemBinding;
        this.entity = downloadFileEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.handleItemClick(this.holder, this.item, this.entity);
    }
}
