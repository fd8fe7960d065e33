/*
 * Stores a popup's FrameLayout root and four TextView entries as final fields, taking views
 * already found by the caller; b() returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class PopupwindowWhatswebMoreSettingBinding implements h2.a_2 {
    public final FrameLayout rootView;
    public final TextView browseModeText;
    public final TextView changeStyleText;
    public final TextView darkModeText;
    public final TextView faqText;

    /**
     * Argument order must match the field order. All four entries are TextViews, so a swap
     * compiles and mislabels an entry.
     */
    public PopupwindowWhatswebMoreSettingBinding(FrameLayout rootView, TextView browseModeText, TextView changeStyleText, TextView darkModeText, TextView faqText) {
        this.rootView = rootView;
        this.browseModeText = browseModeText;
        this.changeStyleText = changeStyleText;
        this.darkModeText = darkModeText;
        this.faqText = faqText;
    }

    @Override
    public View b() {
        return rootView;
    }
}
