package app.dialog;

import android.content.DialogInterface;

import feedback.FeedbackListenerImpl;

import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;

public final class FeedbackDismissListener implements DialogInterface.OnDismissListener {
    public final FeedbackDialog dialog;

    public FeedbackDismissListener(FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        FeedbackDialog.FeedbackListener listener = this.dialog.listener;
        if (listener != null) {
            ((FeedBackActivity) ((FeedbackListenerImpl) listener).owner).finish();
        }

    }
}
