/*
 * Wraps a FrameLayout root, a ConstraintLayout content area and a RecyclerViewAtViewPager2 list,
 * all given by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import whatsapp.scan.whatscan.view.RecyclerViewAtViewPager2;

import h2.a_2;

public final class PagerListBinding implements a_2 {
    public final FrameLayout root;
    public final ConstraintLayout content;
    /**
     * Kept with its concrete type instead of RecyclerView, so methods specific to
     * RecyclerViewAtViewPager2 need no cast.
     */
    public final RecyclerViewAtViewPager2 recyclerView;

    public PagerListBinding(FrameLayout root, ConstraintLayout content, RecyclerViewAtViewPager2 recyclerView) {
        this.root = root;
        this.content = content;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the FrameLayout root.
     */
    @Override
    public View b() {
        return root;
    }
}
