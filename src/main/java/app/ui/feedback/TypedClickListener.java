/*
 * Click listener shared by two adapters, which picks its action from type. With 0 it toggles
 * selection in a DocumentSavedFileAdapter, and with any other value it forwards an image click to
 * a RecentStatusAdapter. data and extra carry the binding and item for whichever case applies.
 */
package app.ui.feedback;

import android.view.View;

import app.binding.DocumentSavedFileBinding;
import app.binding.RecentStatusItemBinding;
import app.counter.StatusItem;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;
import whatsapp.scan.whatscan.ui.adapter.RecentStatusAdapter;

public final class TypedClickListener implements View.OnClickListener {
    public final Object data;
    public final Object extra;

    /**
     * This value must match the adapter and the classes of data and extra. With 0 they are a
     * DocumentSavedFileBinding and a DownloadFileEntity, otherwise a RecentStatusItemBinding and a
     * StatusItem; a mismatch fails the casts.
     */
    public final int type;

    public final Object adapter;
    public final BaseAdapter.BaseBindingViewHolder holder;

    public TypedClickListener(BaseAdapter adapter, BaseAdapter.BaseBindingViewHolder holder, Object data, Object extra, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ((DocumentSavedFileAdapter) adapter).toggleSelect((DocumentSavedFileBinding) data,(DownloadFileEntity) extra);
                break;
            }
            default:{
                ((RecentStatusAdapter) adapter).onImageClick(holder,(RecentStatusItemBinding) data,(StatusItem) extra);
                break;
            }
        }

    }
}
