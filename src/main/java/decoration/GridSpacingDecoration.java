package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid of spanCount columns: edgeSpacing at the left and right edges, spacing
 * between columns and verticalSpacing between rows (and above the first one). Every column keeps
 * the same width.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int edgeSpacing;
    public final int verticalSpacing;
    public final int spacing;

    public GridSpacingDecoration(Builder builder) {
        this.spanCount = Math.max(1, builder.spanCount);
        this.edgeSpacing = builder.edgeSpacing;
        this.verticalSpacing = builder.verticalSpacing;
        this.spacing = builder.spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // The share of the horizontal space each cell gives up, so all items stay equally wide.
        int share = (2 * edgeSpacing + (spanCount - 1) * spacing) / spanCount;
        int left = edgeSpacing + column * (spacing - share);
        outRect.left = left;
        outRect.right = share - left;
        outRect.top = position < spanCount ? verticalSpacing : 0;
        outRect.bottom = verticalSpacing;
    }

    public static class Builder {
        public final RecyclerView recyclerView;
        public int spanCount = 1;
        public int edgeSpacing;
        public int verticalSpacing;
        public int spacing;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public GridSpacingDecoration build() {
            return new GridSpacingDecoration(this);
        }
    }
}
