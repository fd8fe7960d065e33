/*
 * Wraps a scrolling detail layout with a NestedScrollView root, exposing title, subtitle and body
 * TextViews. The constructor takes two ImageViews and three LinearLayoutCompat sections first,
 * then the three texts in title, subtitle, body order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import h2.a_2;

public final class ScrollDetailBinding implements a_2 {
    public final NestedScrollView root;
    public final TextView title;
    public final TextView subtitle;
    public final TextView body;

    public ScrollDetailBinding(NestedScrollView root, ImageView icon, ImageView image, LinearLayoutCompat titleLayout,
            LinearLayoutCompat subtitleLayout, LinearLayoutCompat bodyLayout, TextView title, TextView subtitle,
            TextView body) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
    }

    /**
     * Returns the NestedScrollView root rather than any inner section.
     */
    @Override
    public View b() {
        return root;
    }
}
