/*
 * Shows an AlertDialog of rating strings and reports the picked position to the listener as a
 * 1-based rating, then reports its dismissal. The resources and the dialog come from the host
 * argument.
 */
package survey;

import android.app.Activity;
import android.app.AlertDialog;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * The satisfaction survey: a rating from 1 to 5 stars, or a later answer. The rating goes to the
 * listener, then the dialog closes.
 */
public class SurveyDialog {
    public final Activity activity;
    public final boolean nightMode;

    public SurveyDialog(Activity activity, boolean nightMode) {
        this.activity = activity;
        this.nightMode = nightMode;
    }

    public void show(Activity host, boolean cancelable, SurveyListener listener) {
        try {
            String[] ratings = host.getResources().getStringArray(R.array.survey_ratings);
            // which is 0-based, so the first entry reports 1 and the fifth reports 5. A list pick
            // also closes the dialog, so onDismiss follows onRate.
            AlertDialog dialog = new AlertDialog.Builder(host)
                    .setTitle(R.string.survey_title)
                    .setItems(ratings, (d, which) -> listener.onRate(which + 1))
                    .setNegativeButton(R.string.survey_later, null)
                    .setCancelable(cancelable)
                    .create();
            // Set on the built dialog, so it fires after a pick, the later button, or a cancel.
            dialog.setOnDismissListener(d -> listener.onDismiss());
            dialog.show();
        } catch (RuntimeException e) {
            // A runtime failure while building or showing the dialog goes to the listener's
            // onError instead of to the caller.
            listener.onError(e);
        }
    }
}
