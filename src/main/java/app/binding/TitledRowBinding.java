/*
 * Wraps a row with a LinearLayout root and title and subtitle TextViews, which follow root and
 * icon in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import h2.a_2;

public final class TitledRowBinding implements a_2 {
    public final LinearLayout root;
    public final TextView title;
    public final TextView subtitle;

    public TitledRowBinding(LinearLayout root, ImageView icon, TextView title, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Returns the LinearLayout root.
     */
    @Override
    public View b() {
        return root;
    }
}
