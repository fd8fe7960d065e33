/*
 * Wraps a row layout, exposing its root LinearLayout, an AppCompatImageView icon and a title
 * TextView taken from the constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import h2.a_2;

public final class IconRowBinding implements a_2 {
    public final LinearLayout root;
    public final AppCompatImageView icon;
    public final TextView title;

    public IconRowBinding(LinearLayout root, AppCompatImageView icon, TextView extraText, TextView detailText,
            TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Returns root, the same LinearLayout passed to the constructor.
     */
    @Override
    public View b() {
        return root;
    }
}
