/*
 * Wraps a search screen with a ConstraintLayout root and a separate content ConstraintLayout. It
 * exposes a searchInput EditText, an icon, a FrameLayout, two RecyclerViews and an emptyText
 * TextView.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import h2.a_2;

public final class SearchListBinding implements a_2 {
    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final EditText searchInput;
    public final FrameLayout frame;
    public final ImageView icon;
    public final RecyclerView recyclerView;
    /**
     * The constructor assigns its first RecyclerView argument to recyclerView and its second to
     * secondRecyclerView, so argument order decides which list is which.
     */
    public final RecyclerView secondRecyclerView;
    public final TextView emptyText;

    public SearchListBinding(ConstraintLayout root, ConstraintLayout content, ConstraintLayout searchBar,
            EditText searchInput, FrameLayout frame, ImageView icon, LinearLayoutCompat toolbarLayout,
            RecyclerView recyclerView, RecyclerView secondRecyclerView, TextView emptyText) {
        this.root = root;
        this.content = content;
        this.searchInput = searchInput;
        this.frame = frame;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.emptyText = emptyText;
    }

    /**
     * Returns root rather than content.
     */
    @Override
    public View b() {
        return root;
    }
}
