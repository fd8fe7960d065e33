package app.web;

import android.content.DialogInterface;

public final class RunOnDismissListener implements DialogInterface.OnDismissListener {
    public final Runnable action;

    public RunOnDismissListener(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        action.run();
    }
}
