/*
 * Wraps a LinearLayout row with a FrameLayout and a title TextView; of the three TextView
 * arguments, the first one is bound to title.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import h2.a_2;

public final class StatusBarBinding implements a_2 {
    public final LinearLayout root;
    public final FrameLayout frame;
    public final TextView title;

    public StatusBarBinding(LinearLayout root, FrameLayout frame, ImageView icon, TextView title, TextView subtitle,
            TextView description) {
        this.root = root;
        this.frame = frame;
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
