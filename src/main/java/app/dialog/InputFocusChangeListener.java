package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import androidx.window.layout.d_2;

import whatsapp.scan.whatscan.ui.dialog.OneInputDialog;

public final class InputFocusChangeListener implements View.OnFocusChangeListener {
    public final OneInputDialog dialog;

    public InputFocusChangeListener(OneInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Dialog target = this.dialog;
        Intrinsics.checkNotNullParameter(target, d_2.q("Gmgac3Uw", "qk54ANQY"));
        if (hasFocus && target.getWindow() != null) {
            Window window = target.getWindow();
            if (window != null) {
                window.setSoftInputMode(5);
            }

        }
    }
}
