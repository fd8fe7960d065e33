/*
 * Holds the permission dialog's views: a title, four step texts, and the confirm and cancel texts,
 * all TextViews. b() returns the LinearLayout root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import h2.a_2;

/** dialog_permission_require: a title, up to four steps, and the settings / cancel buttons. */
public final class PermissionDialogBinding implements a_2 {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView confirmText;
    public final TextView cancelText;

    /**
     * All seven text arguments are TextViews. Their order (titleText, firstText to fourthText,
     * confirmText, cancelText) is kept only by position, so a swap compiles without complaint.
     */
    public PermissionDialogBinding(LinearLayout root, TextView titleText, TextView firstText, TextView secondText,
                                   TextView thirdText, TextView fourthText, TextView confirmText, TextView cancelText) {
        this.root = root;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    public View b() {
        return root;
    }
}
