/*
 * Wraps a FrameLayout root together with a ConstraintLayout content area and a RecyclerView, all
 * supplied by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import h2.a_2;

public final class ListPanelBinding implements a_2 {
    public final FrameLayout root;
    public final ConstraintLayout content;
    public final RecyclerView recyclerView;

    public ListPanelBinding(FrameLayout root, ConstraintLayout content, RecyclerView recyclerView) {
        this.root = root;
        this.content = content;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the outer FrameLayout, not the content ConstraintLayout.
     */
    @Override
    public View b() {
        return root;
    }
}
