/*
 * Robolectric tests of two dialogs opened from the home shell. setUp initialises MMKV storage,
 * moves the clock forward so the first click is not throttled, and destroys any exit ad held by
 * ExitAdManager. The InputDialog test drives its bound views directly: an empty confirm keeps the
 * dialog open with its alarm line visible, typing hides that line, a non-empty confirm hands the
 * text to the listener, and cancel closes. The exit dialog test checks that, with no ad loaded,
 * the content row is gone and the label button closes the dialog and finishes the host.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.binding.CommonFileDialogBinding;
import app.binding.LabelRowBinding;
import app.dialog.ExitDialog;
import app.dialog.InputDialog;
import overlay.ExitAdManager;

/** Shell dialogs: the rename input dialog and the exit dialog with its ad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeDialogsJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // MMKV must be initialised before any dialog code reads or writes its store.
        MMKV.initialize(app);
        // Moves the clock well past the one-second window in which the click listeners drop
        // repeated clicks.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        // Ensures no exit ad is held, which the exit dialog test relies on to find its ad row
        // hidden.
        ExitAdManager.getInstance().destroy(app);
    }

    private Activity activity() {
        return Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
    }

    @Test
    public void inputDialogConfirmHandsTheTextToItsListenerAndCancelCloses() {
        List<String> seen = new ArrayList<>();
        InputDialog.Builder builder = new InputDialog.Builder(activity());
        builder.title = "Rename";
        builder.inputText = "old name";
        // The listener does the validation: empty text keeps the dialog open and shows the alarm,
        // while any other text is recorded and the dialog dismissed.
        builder.positiveListener = (d, which) -> {
            InputDialog dialog = (InputDialog) d;
            String text = ((CommonFileDialogBinding) dialog.binding).inputEditText.getText().toString();
            if (text.isEmpty()) {
                dialog.showAlarm("empty");
            } else {
                seen.add(text);
                dialog.dismiss();
            }
        };
        InputDialog dialog = new InputDialog(builder);
        dialog.show();
        CommonFileDialogBinding b = (CommonFileDialogBinding) dialog.binding;
        assertEquals("Rename", b.titleText.getText().toString());
        assertEquals("old name", b.inputEditText.getText().toString());

        b.inputEditText.setText("");
        // rightText acts as confirm and leftText as cancel, as the later clicks on each show.
        b.rightText.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, b.alarmText.getVisibility());
        // Typing hides the error line again.
        b.inputEditText.setText("new name");
        // Hidden with INVISIBLE rather than GONE, so the row keeps its space.
        assertEquals(View.INVISIBLE, b.alarmText.getVisibility());
        b.rightText.performClick();
        assertEquals(1, seen.size());
        assertEquals("new name", seen.get(0));
        assertFalse(dialog.isShowing());

        // A second dialog built from the same builder gets the same title, text and listener.
        InputDialog cancel = new InputDialog(builder);
        cancel.show();
        ((CommonFileDialogBinding) cancel.binding).leftText.performClick();
        assertFalse(cancel.isShowing());
    }

    @Test
    public void exitDialogWithoutAnAdHidesItsAdRowAndItsButtonLeaves() {
        Activity host = activity();
        ExitDialog dialog = new ExitDialog(host, new ExitDialog.ExitListener() {});
        dialog.show();
        LabelRowBinding b = (LabelRowBinding) dialog.binding;
        // GONE rather than INVISIBLE because setUp destroyed the exit ad.
        assertEquals(View.GONE, b.contentLayout.getVisibility());
        b.tvLabel.performClick();
        assertFalse(dialog.isShowing());
        // The button must both dismiss the dialog and finish the activity that hosts it.
        assertTrue(host.isFinishing());
    }
}
