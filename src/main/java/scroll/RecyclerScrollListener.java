/*
 * Item decoration that spaces the chat detail's message bubbles. Every item gets an 8dp gap above
 * it, and the last item also gets one below, so the list ends with padding.
 */
package scroll;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;
import whatsapp.scan.whatscan.ui.adapter.LorreTroChatDetailListAdapter;

/** Spacing of the chat detail's message bubbles: a gap above each one and below the last. */
public final class RecyclerScrollListener extends RecyclerView.ItemDecoration {
    public final LorreTroChatDetailActivity activity;
    public final LorreTroChatDetailListAdapter adapter;

    public RecyclerScrollListener(LorreTroChatDetailActivity activity, LorreTroChatDetailListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 8dp is converted to pixels at the screen density and rounded, so 8 × 2.75 gives 22 px.
        int gap = Math.round(8 * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        outRect.top = gap;
        if (position == adapter.getItemCount() - 1) {
            outRect.bottom = gap;
        }
    }
}
