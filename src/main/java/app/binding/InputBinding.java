package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * View binding of dialog_one_input (the one-line input dialog). The short names are the ones the
 * dialog's code reads: b the input, c its clear icon, d cancel, e confirm, f the error line, g the
 * title.
 */
public final class InputBinding implements h2.a_2 {
    public final LinearLayout a;
    public final EditText b;
    public final AppCompatImageView c;
    public final TextView d;
    public final CheckedTextView e;
    public final TextView f;
    public final TextView g;
    public final LinearLayout bottomLayout;
    public final LinearLayout inputLayout;
    public final EditText inputText;

    public InputBinding(LinearLayout root, EditText editText, AppCompatImageView clearIcon, LinearLayout bottomLayout,
            LinearLayout inputLayout, TextView cancelView, CheckedTextView confirmView, TextView errorView,
            TextView titleView) {
        this.a = root;
        this.b = editText;
        this.inputText = editText;
        this.c = clearIcon;
        this.bottomLayout = bottomLayout;
        this.inputLayout = inputLayout;
        this.d = cancelView;
        this.e = confirmView;
        this.f = errorView;
        this.g = titleView;
    }

    @Override
    public View b() {
        return a;
    }
}
