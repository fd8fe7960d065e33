/*
 * Stand-in for Material's password toggle end icon delegate (package-private in the served
 * Material), under the name the app's merged code uses: the field it toggles and its icon state.
 */
package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText editText;
    /** Whether the icon shows the password as visible. */
    public boolean passwordVisible;

    public void refreshIconState() {
        passwordVisible = editText != null
                && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
