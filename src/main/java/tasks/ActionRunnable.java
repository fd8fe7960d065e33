package tasks;

import android.view.View;

import app.binding.PhoneInputBinding;
import whatsapp.scan.whatscan.ui.activity.DirectChatActivity;

/** Kind 4: hides the direct chat screen's top message (posted 3 s after it shows). */
public final class ActionRunnable implements Runnable {
    public final DirectChatActivity activity;
    public final int kind;

    public ActionRunnable(DirectChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PhoneInputBinding) activity.binding).container.setVisibility(View.GONE);
    }
}
