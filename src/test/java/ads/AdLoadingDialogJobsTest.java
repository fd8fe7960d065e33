/*
 * Drives the rewarded-ad loading dialog under Robolectric through a failed load, a retry and a
 * close. After each step it checks which of the progress bar and the retry view is visible. It
 * also checks the order in which the listener hears the two clicks.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AdLoadingDialog;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** The dialog shown while a rewarded ad loads: failure state, retry and close. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoadingDialogJobsTest {

    @Test
    public void failedLoadOffersRetryAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        AdLoadingDialog dialog = new AdLoadingDialog(activity, new AdLoadingDialog.AdLoadingListener() {
            public void onRetry() { heard.add("retry"); }
            public void onClose() { heard.add("close"); }
        });
        dialog.show();
        dialog.showContent();
        assertEquals(View.GONE, dialog.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.retryView.getVisibility());
        assertEquals(activity.getString(R.string.ads_load_failed_title), dialog.binding.titleView.getText().toString());

        // The retry click is only recorded by the listener here; the test then calls showError
        // itself, and the checks below expect that to bring the progress bar back and hide the
        // retry view.
        dialog.binding.retryView.performClick();
        dialog.showError();
        assertEquals(View.VISIBLE, dialog.binding.progressBar.getVisibility());
        assertEquals(View.GONE, dialog.binding.retryView.getVisibility());

        // Closing adds "close" after "retry" and dismisses the dialog, so the list ends with
        // exactly those two entries in click order.
        dialog.binding.closeView.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("retry", "close"), heard);
    }
}
