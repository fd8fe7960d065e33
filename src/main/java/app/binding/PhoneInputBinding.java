/*
 * Wraps a phone entry form: a CountryCodePicker, phone and name EditTexts, a hint, a nested
 * TitleBarBinding, two LinearLayouts and two TextViews. The constructor takes phoneInput and
 * nameInput back to back, between inputLayout and nameLayout. Passing them in reverse would swap
 * what the two fields refer to.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;

import h2.a_2;

public final class PhoneInputBinding implements a_2 {
    public final ConstraintLayout root;
    public final CountryCodePicker countryPicker;
    /**
     * This nested binding carries its own back button, action icon and title, separate from this
     * form's fields.
     */
    public final TitleBarBinding titleBar;
    public final EditText phoneInput;
    public final EditText nameInput;
    public final TextView hint;
    public final LinearLayout container;
    public final LinearLayout footer;
    public final TextView actionText;
    public final TextView linkText;

    public PhoneInputBinding(ConstraintLayout root, CountryCodePicker countryPicker, TitleBarBinding titleBar,
            LinearLayout inputLayout, EditText phoneInput, EditText nameInput, LinearLayout nameLayout, TextView hint,
            LinearLayout container, LinearLayout footer, TextView actionText, TextView linkText) {
        this.root = root;
        this.countryPicker = countryPicker;
        this.titleBar = titleBar;
        this.phoneInput = phoneInput;
        this.nameInput = nameInput;
        this.hint = hint;
        this.container = container;
        this.footer = footer;
        this.actionText = actionText;
        this.linkText = linkText;
    }

    /**
     * Returns the ConstraintLayout root.
     */
    @Override
    public View b() {
        return root;
    }
}
