/*
 * Keeps references to a dialog's root LinearLayoutCompat and its title, content and OK TextViews.
 * All four are set once by the constructor, and b() returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class DialogForceSwitchModeBinding implements h2.a_2 {
    public final LinearLayoutCompat rootView;
    public final TextView tvContent;
    public final TextView tvOk;
    public final TextView tvTitle;

    public DialogForceSwitchModeBinding(LinearLayoutCompat rootView, TextView tvContent, TextView tvOk, TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the rootView given to the constructor, unchecked, so a null root passed in comes
     * back as null.
     */
    @Override
    public View b() {
        return rootView;
    }
}
