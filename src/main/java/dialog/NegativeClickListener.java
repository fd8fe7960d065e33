package dialog;

import android.content.DialogInterface;

/** A dialog's cancel button: closes the dialog. */
public class NegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
