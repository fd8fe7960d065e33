/*
 * Long-click handler that starts multi-select in the media list with the pressed item selected. It
 * does so through the adapter's host when that host implements MediaSelectionCallback.
 */
package app.ui.feedback;

import android.view.View;

import callback.MediaSelectionCallback;

import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;

public final class MediaLongClickListener implements View.OnLongClickListener {
    public final LorreTroMediaListAdapter adapter;
    public final LorreTroMediaBean bean;

    public MediaLongClickListener(LorreTroMediaListAdapter lorreTroMediaListAdapter, LorreTroMediaBean lorreTroMediaBean) {
        this.adapter = lorreTroMediaListAdapter;
        this.bean = lorreTroMediaBean;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        LorreTroMediaListAdapter adapter = this.adapter;
        LorreTroMediaBean bean = this.bean;
        // In select mode the press is not consumed, which leaves it to the view's normal click
        // handling.
        if (adapter.selectMode) {
            return false;
        }
        // A host without the callback selects nothing, yet the press is still consumed by
        // returning true below.
        if (adapter.host instanceof MediaSelectionCallback) {
            bean.selected = true;
            adapter.addSelected(bean);
            ((MediaSelectionCallback) adapter.host).setSelectMode(true);
        }
        return true;
    }
}
