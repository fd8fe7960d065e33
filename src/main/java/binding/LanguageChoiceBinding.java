/*
 * Holds one language row: the outer frame, the inner row layout and two TextViews. b() returns the
 * frame.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import h2.a_2;

/** Binding of item_language_choice (one row of the language list). */
public final class LanguageChoiceBinding implements a_2 {
    public final FrameLayout root;
    public final LinearLayoutCompat llRoot;
    public final TextView iconView;
    public final TextView titleText;

    /**
     * iconView and titleText share a type, so only argument position keeps them apart.
     */
    public LanguageChoiceBinding(FrameLayout root, LinearLayoutCompat llRoot, TextView iconView, TextView titleText) {
        this.root = root;
        this.llRoot = llRoot;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @Override
    public View b() {
        return root;
    }
}
