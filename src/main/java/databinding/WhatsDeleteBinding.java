/*
 * Holds the views of the recovered-media tab: a list in a RecyclerViewAtViewPager2, a bottom row,
 * and the delete, download and shadow frames.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;
import whatsapp.scan.whatscan.view.RecyclerViewAtViewPager2;

/** fragment_whats_delete_media: the recovered-media tab with its save/delete bar. */
public final class WhatsDeleteBinding implements a_2 {
    /**
     * The outer FrameLayout that b returns; clRoot is an inner ConstraintLayout and is not what b
     * gives.
     */
    public final FrameLayout root;
    public final ConstraintLayout clRoot;
    public final FrameLayout flDelete;
    public final FrameLayout flDownload;
    public final FrameLayout flShadow;
    public final LinearLayoutCompat llBottom;
    /**
     * A RecyclerView subclass from the app's view package rather than the plain androidx class, so
     * code using this binding gets that type.
     */
    public final RecyclerViewAtViewPager2 recyclerView;

    /**
     * Four of the arguments are FrameLayouts, so passing them out of order compiles but mixes up
     * the root and the delete, download and shadow frames.
     */
    public WhatsDeleteBinding(FrameLayout root, ConstraintLayout clRoot, FrameLayout flDelete, FrameLayout flDownload,
                              FrameLayout flShadow, LinearLayoutCompat llBottom,
                              RecyclerViewAtViewPager2 recyclerView) {
        this.root = root;
        this.clRoot = clRoot;
        this.flDelete = flDelete;
        this.flDownload = flDownload;
        this.flShadow = flShadow;
        this.llBottom = llBottom;
        this.recyclerView = recyclerView;
    }

    @Override
    public View b() {
        return root;
    }
}
