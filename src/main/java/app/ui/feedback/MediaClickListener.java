/*
 * Click handler for a media grid item that forwards the click to the adapter's onItemClick,
 * together with the item's two image views and its LorreTroMediaBean. The view that was clicked is
 * not passed on.
 */
package app.ui.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import whatsapp.scan.whatscan.base.BaseMultiItemAdapter;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;
import whatsapp.scan.whatscan.view.RoundRectImageView;

public final class MediaClickListener implements View.OnClickListener {
    public final LorreTroMediaListAdapter adapter;
    /**
     * Both image views belong to this item, so the adapter works with the views of the item that
     * was tapped rather than looking them up.
     */
    public final AppCompatImageView imageView;
    public final RoundRectImageView roundRectImageView;
    public final LorreTroMediaBean bean;

    public MediaClickListener(LorreTroMediaListAdapter lorreTroMediaListAdapter, BaseMultiItemAdapter.BaseBindingViewHolder baseBindingViewHolder, AppCompatImageView appCompatImageView, RoundRectImageView roundRectImageView, LorreTroMediaBean lorreTroMediaBean) {
        this.adapter = lorreTroMediaListAdapter;
        this.imageView = appCompatImageView;
        this.roundRectImageView = roundRectImageView;
        this.bean = lorreTroMediaBean;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick(this.imageView, this.roundRectImageView, this.bean);
    }
}
