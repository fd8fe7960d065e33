package app.inputactions;

import android.content.DialogInterface;
import android.view.View;

import app.binding.CommonFileDialogBinding;
import app.dialog.InputDialog;

/** The input dialog's confirm button: hands the dialog to its positive listener, which closes it. */
public final class InputClickAction implements View.OnClickListener {
    public final InputDialog dialog;
    public final int kind;

    public InputClickAction(InputDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        DialogInterface.OnClickListener listener = dialog.builder.positiveListener;
        if (listener != null) {
            listener.onClick(dialog, ((CommonFileDialogBinding) dialog.binding).rightText.getId());
        }
    }
}
