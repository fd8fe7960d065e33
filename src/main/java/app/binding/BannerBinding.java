/*
 * Holds references to the root, icon and title views of a banner layout, taken straight from the
 * constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

public final class BannerBinding implements a_2 {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;

    public BannerBinding(ConstraintLayout root, ImageView icon, ConstraintLayout content, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Returns the same ConstraintLayout that was passed as root to the constructor.
     */
    @Override
    public View b() {
        return root;
    }
}
