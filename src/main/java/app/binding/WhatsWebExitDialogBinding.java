/*
 * Holds the views of the web exit dialog: a message text and left and right button texts under a
 * LinearLayout. b() and getRoot() both return that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of whats_web_exit_dialog. */
public final class WhatsWebExitDialogBinding implements h2.a_2 {
    public final LinearLayout root;
    public final TextView contentText;
    public final TextView leftText;
    public final TextView rightText;

    public WhatsWebExitDialogBinding(LinearLayout root, TextView contentText, TextView leftText, TextView rightText) {
        this.root = root;
        this.contentText = contentText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public View b() {
        return root;
    }

    /**
     * Returns the same root as b(), so callers may use either one.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
