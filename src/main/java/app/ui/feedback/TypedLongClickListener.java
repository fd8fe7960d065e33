/*
 * Long-click listener for two adapters, chosen by type. With 0 it enters selection in a
 * DocumentSavedFileAdapter for a DownloadFileEntity, and with any other value it starts select
 * mode in a RecentStatusAdapter for a StatusItem. The return value tells Android whether the press
 * was consumed.
 */
package app.ui.feedback;

import android.view.View;

import app.counter.StatusItem;

import callback.MediaSelectionCallback;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;
import whatsapp.scan.whatscan.ui.adapter.RecentStatusAdapter;

public final class TypedLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Object bean;
    public final Object adapter;

    public TypedLongClickListener(BaseAdapter adapter, Object bean, int type) {
        this.type = type;
        this.bean = bean;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch(type) {
            case 0:
                DownloadFileEntity downloadFileEntity = (DownloadFileEntity)bean;
                // For documents, the adapter's enterSelection decides whether the press is
                // consumed.
                return ((DocumentSavedFileAdapter)adapter).enterSelection(downloadFileEntity);

            default:{
                RecentStatusAdapter recentStatusAdapter = (RecentStatusAdapter)adapter;
                StatusItem statusItem = (StatusItem)bean;
                boolean result = false;

                // In edit mode false is returned and the press is left unconsumed. Otherwise it is
                // consumed, even when the listener cannot take the selection.
                if (!recentStatusAdapter.editMode) {
                    if (recentStatusAdapter.listener instanceof MediaSelectionCallback) {
                        // The item is marked and added before select mode is switched on through
                        // the listener.
                        statusItem.selected = true;
                        recentStatusAdapter.addSelected(statusItem);
                        ((MediaSelectionCallback) recentStatusAdapter.listener).setSelectMode(true);
                    }
                    result =  true;
                }

                return  result;
            }
        }
    }
}
