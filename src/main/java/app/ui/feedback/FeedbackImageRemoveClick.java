package app.ui.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import whatsapp.scan.whatscan.base.BaseMultiItemAdapter;
import whatsapp.scan.whatscan.ui.adapter.FeedBackImgAdapter;

public final class FeedbackImageRemoveClick implements View.OnClickListener {
    public final FeedBackImgAdapter adapter;
    public final BaseMultiItemAdapter.BaseBindingViewHolder holder;

    public FeedbackImageRemoveClick(FeedBackImgAdapter feedBackImgAdapter, BaseMultiItemAdapter.BaseBindingViewHolder baseBindingViewHolder) {
        this.adapter = feedBackImgAdapter;
        this.holder = baseBindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeedBackImgAdapter feedBackImgAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Objects.requireNonNull(feedBackImgAdapter);
        feedBackImgAdapter.remove(viewHolder.getLayoutPosition());
    }
}
