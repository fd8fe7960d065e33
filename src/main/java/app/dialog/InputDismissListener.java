package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import androidx.window.layout.d_2;

import app.binding.InputBinding;

import whatsapp.scan.whatscan.ui.dialog.OneInputDialog;
import whatsapp.scan.whatscan.util.AppUtils;

public final class InputDismissListener implements DialogInterface.OnDismissListener {
    public final OneInputDialog dialog;

    public InputDismissListener(OneInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        OneInputDialog target = this.dialog;
        Intrinsics.checkNotNullParameter(target, d_2.q("", ""));
        AppUtils.setKeyboardVisible(((InputBinding) target.binding).inputText, false);
        OneInputDialog.Listener listener = target.listener;
        if (listener != null) {
            listener.onDismiss();
        }

    }
}
