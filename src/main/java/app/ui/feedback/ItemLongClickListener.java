package app.ui.feedback;

import android.view.View;

import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.ImageSavedFileAdapter;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ImageSavedFileAdapter adapter;
    public final DownloadFileEntity entity;

    public ItemLongClickListener(ImageSavedFileAdapter imageSavedFileAdapter, DownloadFileEntity downloadFileEntity) {
        this.adapter = imageSavedFileAdapter;
        this.entity = downloadFileEntity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return this.adapter.enterSelection(this.entity);
    }
}
