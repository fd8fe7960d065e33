/*
 * Holds the views of a setting with two options, app and web. Each option has a ConstraintLayout
 * row, an icon, a check icon and a title, and the app option also has a context line. The
 * constructor sets all ten fields once, and b() returns the NestedScrollView root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class DialogWhatsWebStyleSettingBinding implements h2.a_2 {
    public final NestedScrollView rootView;
    public final ConstraintLayout clApp;
    public final ConstraintLayout clWeb;
    public final AppCompatImageView ivApp;
    /**
     * Nothing in this class links ivAppCheck and ivWebCheck; whether one, both or neither shows is
     * left entirely to the caller.
     */
    public final AppCompatImageView ivAppCheck;
    public final AppCompatImageView ivWeb;
    public final AppCompatImageView ivWebCheck;
    public final TextView tvAppContext;
    public final TextView tvAppTitle;
    public final TextView tvWebTitle;

    public DialogWhatsWebStyleSettingBinding(NestedScrollView rootView, ConstraintLayout clApp, ConstraintLayout clWeb, AppCompatImageView ivApp, AppCompatImageView ivAppCheck, AppCompatImageView ivWeb, AppCompatImageView ivWebCheck, TextView tvAppContext, TextView tvAppTitle, TextView tvWebTitle) {
        this.rootView = rootView;
        this.clApp = clApp;
        this.clWeb = clWeb;
        this.ivApp = ivApp;
        this.ivAppCheck = ivAppCheck;
        this.ivWeb = ivWeb;
        this.ivWebCheck = ivWebCheck;
        this.tvAppContext = tvAppContext;
        this.tvAppTitle = tvAppTitle;
        this.tvWebTitle = tvWebTitle;
    }

    /**
     * Returns the scroll root, not either option row.
     */
    @Override
    public View b() {
        return rootView;
    }
}
