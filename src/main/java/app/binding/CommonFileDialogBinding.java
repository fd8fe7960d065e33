/*
 * Groups the views of a dialog with one text input: the root LinearLayout, the EditText with its
 * hint and alarm lines, a title and two side buttons. The constructor stores each reference once
 * in a final field, and b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import h2.a_2;

/** common_file_dialog: a title, one input with its hint and error line, and two buttons. */
public final class CommonFileDialogBinding implements a_2 {
    public final LinearLayout root;
    public final EditText inputEditText;
    public final TextView alarmText;
    public final TextView inputHintText;
    public final TextView leftText;
    public final TextView rightText;
    public final TextView titleText;

    public CommonFileDialogBinding(LinearLayout root, EditText inputEditText, TextView alarmText,
                                   TextView inputHintText, TextView leftText, TextView rightText, TextView titleText) {
        this.root = root;
        this.inputEditText = inputEditText;
        this.alarmText = alarmText;
        this.inputHintText = inputHintText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    /**
     * Hands back only the root; callers read or change the input through inputEditText directly.
     */
    @Override
    public View b() {
        return root;
    }
}
