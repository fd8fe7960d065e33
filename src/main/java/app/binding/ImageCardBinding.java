/*
 * Wraps a card layout with a FrameLayout root, exposing the main image, an icon, a title and a
 * divider view. The argument order differs from the field order. Callers pass content, image,
 * shadow, icon, subtitle, title, description and then divider, and the seventh argument becomes
 * title.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import whatsapp.scan.whatscan.view.RoundRectImageView;

import h2.a_2;

public final class ImageCardBinding implements a_2 {
    public final FrameLayout root;
    public final AppCompatImageView image;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final View divider;

    public ImageCardBinding(FrameLayout root, ConstraintLayout content, AppCompatImageView image,
            RoundRectImageView shadow, AppCompatImageView icon, AppCompatTextView subtitle, AppCompatTextView title,
            AppCompatTextView description, View divider) {
        this.root = root;
        this.image = image;
        this.icon = icon;
        this.title = title;
        this.divider = divider;
    }

    /**
     * Returns the FrameLayout root.
     */
    @Override
    public View b() {
        return root;
    }
}
