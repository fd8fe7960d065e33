/*
 * Holds a LinearLayout root with a title, portrait and landscape option texts, and a bottom row
 * that has a cancel text and a confirm CheckedTextView. All are set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of dialog_whats_web_browse_mode. */
public final class BrowseModeBinding implements h2.a_2 {
    public final LinearLayout rootView;
    public final LinearLayout layoutBottom;
    public final TextView tvCancel;
    /**
     * A CheckedTextView, unlike the other texts, so it carries a checked state as well as its
     * label.
     */
    public final CheckedTextView tvConfirm;
    public final TextView tvLandscapeMode;
    public final TextView tvPortraitMode;
    public final TextView tvTitle;

    public BrowseModeBinding(LinearLayout rootView, LinearLayout layoutBottom, TextView tvCancel,
                             CheckedTextView tvConfirm, TextView tvLandscapeMode, TextView tvPortraitMode,
                             TextView tvTitle) {
        this.rootView = rootView;
        this.layoutBottom = layoutBottom;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvLandscapeMode = tvLandscapeMode;
        this.tvPortraitMode = tvPortraitMode;
        this.tvTitle = tvTitle;
    }

    /**
     * b and getRoot both return rootView, so either way of asking for the root gives the same
     * view.
     */
    @Override
    public View b() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
