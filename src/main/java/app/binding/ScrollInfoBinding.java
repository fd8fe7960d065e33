/*
 * Wraps a scrolling info layout with a NestedScrollView root and keeps three TextViews. The last
 * three constructor arguments become title, subtitle and body, in that order, after two ImageViews
 * and three LinearLayoutCompat sections.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import h2.a_2;

public final class ScrollInfoBinding implements a_2 {
    public final NestedScrollView root;
    public final TextView title;
    public final TextView subtitle;
    public final TextView body;

    public ScrollInfoBinding(NestedScrollView root, ImageView icon, ImageView image, LinearLayoutCompat titleLayout,
            LinearLayoutCompat subtitleLayout, LinearLayoutCompat bodyLayout, TextView title, TextView subtitle,
            TextView body) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
    }

    /**
     * Returns the NestedScrollView root, not one of the text views.
     */
    @Override
    public View b() {
        return root;
    }
}
