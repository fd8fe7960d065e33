/*
 * Holds the views of the theme dialog: three selectable rows and three check icons, all set once
 * by the constructor. b() hands out the outer LinearLayout that contains them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import h2.a_2;

/** Binding of dialog_theme: three theme rows, each with its check icon. */
public final class ThemeBinding implements a_2 {
    public final LinearLayout root;
    public final LinearLayout darkLayout;
    public final LinearLayout defaultLayout;
    public final LinearLayout lightLayout;
    /**
     * The rows are named dark, default and light, while the icons are named dark, light and
     * system. Which icon sits in which row is decided by the layout, not by this class.
     */
    public final ImageView darkRadio;
    public final ImageView lightRadio;
    public final ImageView systemRadio;

    public ThemeBinding(LinearLayout root, LinearLayout darkLayout, LinearLayout defaultLayout, LinearLayout lightLayout,
            ImageView darkRadio, ImageView lightRadio, ImageView systemRadio) {
        this.root = root;
        this.darkLayout = darkLayout;
        this.defaultLayout = defaultLayout;
        this.lightLayout = lightLayout;
        this.darkRadio = darkRadio;
        this.lightRadio = lightRadio;
        this.systemRadio = systemRadio;
    }

    @Override
    public View b() {
        return root;
    }
}
