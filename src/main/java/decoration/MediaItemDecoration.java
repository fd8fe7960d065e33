/*
 * Gives each row of the recovered-media list a top offset, and gives the row whose adapter
 * position equals the adapter's current item count minus one a bottom offset too.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;

/** Spacing of the recovered-media list: a gap above each row and below the last one. */
public class MediaItemDecoration extends RecyclerView.ItemDecoration {
    public final LorreTroMediaListAdapter adapter;
    public final int gap;

    public MediaItemDecoration(Context context, LorreTroMediaListAdapter adapter) {
        this.adapter = adapter;
        // The gap is 4 dp converted to pixels and rounded; for example, a density of 2.75 gives 11
        // px.
        this.gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = gap;
        if (position == adapter.getItemCount() - 1) {
            outRect.bottom = gap;
        }
    }
}
