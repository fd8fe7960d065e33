/*
 * Wraps a LinearLayout root, a FrameLayout container and a title TextView, stored exactly as given
 * to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import h2.a_2;

public final class SimpleItemBinding implements a_2 {
    public final LinearLayout root;
    public final FrameLayout container;
    public final TextView title;

    public SimpleItemBinding(LinearLayout root, FrameLayout container, TextView title) {
        this.root = root;
        this.container = container;
        this.title = title;
    }

    /**
     * Returns the LinearLayout root.
     */
    @Override
    public View b() {
        return root;
    }
}
