/*
 * Starts the launcher activity with the intent a home screen sends, and checks that a showing
 * dialog comes out of start-up holding at least two non-empty texts. Those texts are gathered by a
 * recursive walk over the dialog's view tree.
 */
package whatsapp.scan.whatscan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import whatsapp.scan.whatscan.ui.activity.SplashActivity;

/** The launcher activity, started as Android starts it under MyApp, shows its first screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void launcherReachesItsStoreDialogWithItsTexts() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs create, start and resume and makes the activity visible, so a dialog shown
        // during start-up already exists when the next line looks for it.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // no native library in this build: Splash stops at its check and shows the store dialog
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog was made, and isShowing then rules out one
        // that was already dismissed.
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        // The failure message carries the texts that were found, so a miss shows what the dialog
        // did hold.
        assertTrue(texts.toString(), texts.size() >= 2);
    }

    /**
     * Only the TextView's own visibility flag is checked, so a visible text inside a hidden parent
     * still counts.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
