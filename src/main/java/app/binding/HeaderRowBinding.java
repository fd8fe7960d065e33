/*
 * Keeps the root LinearLayout and a title TextView of a header row, built from views the caller
 * already has.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import h2.a_2;

public final class HeaderRowBinding implements a_2 {
    public final LinearLayout root;
    public final TextView title;

    public HeaderRowBinding(LinearLayout root, AppCompatImageView icon, TextView title, TextView subtitle,
            TextView description, TextView footerText) {
        this.root = root;
        this.title = title;
    }

    /**
     * Returns the constructor's root, so callers can attach or inspect the whole row.
     */
    @Override
    public View b() {
        return root;
    }
}
