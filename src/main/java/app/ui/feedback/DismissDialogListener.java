/*
 * Shared dialog button listener that dismisses whichever dialog was clicked, whatever the button;
 * one stateless instance serves every dialog.
 */
package app.ui.feedback;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
