package app.actions;

import android.app.Dialog;
import android.view.View;

/** Click of a dialog's button; kind 3 (the how-it-works "OK") closes the dialog. */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((Dialog) target).dismiss();
        }
    }
}
