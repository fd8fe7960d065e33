package feedback;

import app.dialog.FeedbackDialog;

/** The thanks dialog's listener on the feedback screen: its dismissal closes that screen. */
public final class FeedbackListenerImpl implements FeedbackDialog.FeedbackListener {
    public final Object owner;

    public FeedbackListenerImpl(Object owner) {
        this.owner = owner;
    }
}
