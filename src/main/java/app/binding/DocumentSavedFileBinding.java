/*
 * Holds one saved-file row: an icon, name and info texts, and an action icon inside its own
 * FrameLayout, all set by the constructor. The fields root and rootView point at the same
 * FrameLayout, and b() returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class DocumentSavedFileBinding implements h2.a_2 {
    public final FrameLayout rootView;
    public final FrameLayout root;
    public final FrameLayout actionLayout;
    public final ImageView actionIcon;
    public final ImageView iconView;
    public final TextView infoText;
    public final TextView nameText;

    public DocumentSavedFileBinding(FrameLayout rootView, FrameLayout actionLayout, ImageView actionIcon, ImageView iconView, TextView infoText, TextView nameText) {
        this.rootView = rootView;
        // root is an alias of rootView, not a separate view, so either field reaches the same
        // layout.
        this.root = rootView;
        this.actionLayout = actionLayout;
        this.actionIcon = actionIcon;
        this.iconView = iconView;
        this.infoText = infoText;
        this.nameText = nameText;
    }

    @Override
    public View b() {
        return rootView;
    }
}
