/*
 * Holds the views of a tip dialog: a title, one content line, later and switch buttons, and a
 * recommendation label. All are set once through the constructor, and b() returns the root
 * LinearLayoutCompat.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class DialogJsNewVersionTipDialogBinding implements h2.a_2 {
    public final LinearLayoutCompat rootView;
    public final TextView tvContent1;
    public final TextView tvLater;
    /**
     * Typed as AppCompatTextView rather than TextView, so callers can use the AppCompat-specific
     * API without a cast.
     */
    public final AppCompatTextView tvRecommond;
    public final TextView tvSwitch;
    public final TextView tvTitle;

    public DialogJsNewVersionTipDialogBinding(LinearLayoutCompat rootView, TextView tvContent1, TextView tvLater, AppCompatTextView tvRecommond, TextView tvSwitch, TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent1 = tvContent1;
        this.tvLater = tvLater;
        this.tvRecommond = tvRecommond;
        this.tvSwitch = tvSwitch;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns rootView, the first constructor argument.
     */
    @Override
    public View b() {
        return rootView;
    }
}
