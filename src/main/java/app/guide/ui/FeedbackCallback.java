/*
 * Ties a camera-choice dialog listener to the feedback activity it was built for, keeping that
 * activity in a public field.
 */
package app.guide.ui;

import app.dialog.ChoiceCameraDialog;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;

public class FeedbackCallback implements ChoiceCameraDialog.ChoiceListener {

    public final FeedBackActivity activity;

    public FeedbackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }
}
