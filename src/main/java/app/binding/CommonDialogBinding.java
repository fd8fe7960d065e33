/*
 * Wraps a dialog layout of one content text and two button texts. inflate builds the view tree
 * with no parent, finds the three TextViews by id, and passes them with the root to the
 * constructor. A missing view stops the build with a NullPointerException rather than leaving a
 * null field. b() returns the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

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

    /** Inflates common_dialog with no parent; a missing view throws NullPointerException naming it. */
    public static CommonDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_dialog, null, false);
        // id is reassigned before each lookup so the message at the end names the view that
        // failed; for example, if the second lookup gives null, the exception names tv_left.
        int id = R.id.tv_content;
        TextView tvContent = (TextView) ij.r.d(view, id);
        if (tvContent != null) {
            id = R.id.tv_left;
            TextView tvLeft = (TextView) ij.r.d(view, id);
            if (tvLeft != null) {
                id = R.id.tv_right;
                TextView tvRight = (TextView) ij.r.d(view, id);
                if (tvRight != null) {
                    // The inflated root is cast to LinearLayout, so the layout's top element must
                    // be one, or a ClassCastException follows.
                    return new CommonDialogBinding((LinearLayout) view, tvContent, tvLeft, tvRight);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View b() {
        return rootView;
    }
}
