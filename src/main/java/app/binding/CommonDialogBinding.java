package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import h2.a_2;

/** Binding of common_dialog: a text and two buttons. */
public final class CommonDialogBinding implements a_2 {
    public final LinearLayout rootView;
    public final TextView tvContent;
    public final TextView tvLeft;
    public final TextView tvRight;

    public CommonDialogBinding(LinearLayout rootView, TextView tvContent, TextView tvLeft, TextView tvRight) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @Override
    public View b() {
        return rootView;
    }
}
