package app.dialog;

import android.view.View;
import android.widget.EditText;

import whatsapp.scan.whatscan.util.KeyboardUtils;

import java.util.Objects;

import app.binding.CommonFileDialogBinding;

public final class DialogFocusChangeListener implements View.OnFocusChangeListener {
    public final InputDialog dialog;

    public DialogFocusChangeListener(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        InputDialog inputDialog = this.dialog;
        Objects.requireNonNull(inputDialog);
        if (hasFocus) {
            EditText editText = ((CommonFileDialogBinding) inputDialog.binding).inputEditText;
            editText.post(() -> KeyboardUtils.setSoftInputVisible(editText, true));
        }
    }
}
