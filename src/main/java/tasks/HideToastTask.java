package tasks;

import android.view.View;

import bindings.ActivityStatusSaverHomeBinding;

import whatsapp.scan.whatscan.ui.activity.staussaver.StatusSaverHomeActivity;

/** Kind 7: hides the status saver hub's top banner (posted 3 s after it shows). */
public final class HideToastTask implements Runnable {
    public final Object target;
    public final int kind;

    public HideToastTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        StatusSaverHomeActivity activity = (StatusSaverHomeActivity) target;
        ((ActivityStatusSaverHomeBinding) activity.binding).topToast.setVisibility(View.GONE);
    }
}
