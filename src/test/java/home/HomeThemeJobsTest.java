/*
 * Robolectric tests for the appearance settings: ThemeDialog choosing night mode, the two buttons
 * of CommonDialog, and LanguageUtils applying a locale. A night mode choice goes to ThemeSettings
 * storage and to AppCompatDelegate's process-wide default. A changed mode also marks
 * ActivityManager for recreation, and the tests read all three after each click. ThemeSettings and
 * AppCompatDelegate keep static state between tests, so setUp resets both before each test.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.binding.CommonDialogBinding;
import app.binding.ThemeBinding;
import app.dialog.CommonDialog;
import app.dialog.ThemeDialog;
import app.settings.ThemeSettings;
import whatsapp.scan.whatscan.util.ActivityManager;
import whatsapp.scan.whatscan.util.LanguageUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeThemeJobsTest {

    /**
     * The Robolectric application, used as the context for ThemeSettings and LanguageUtils.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MMKV.initialize(app);
        // the settings singleton of an earlier test holds that test's store
        ThemeSettings.instance = null;
        // With both static fields cleared, getInstance builds a new settings object over this
        // test's MMKV.
        ThemeSettings.store = null;
        // activities of earlier tests would otherwise be recreated by the night mode switch
        try {
            // Reads AppCompatDelegate's private static collection of live delegates by reflection
            // and empties it, so setDefaultNightMode reaches no activity from an earlier test.
            java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing field fails setup outright instead of letting tests run with stale
            // activities.
            throw new AssertionError(e);
        }
    }

    /**
     * A fresh resumed AppCompatActivity to host each dialog.
     */
    private Activity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Shows the dialog before its binding is read, then returns the binding so the test can click
     * its layouts.
     */
    private ThemeBinding shown(ThemeDialog dialog) {
        dialog.show();
        return dialog.binding;
    }

    @Test
    public void themeDialogStoresAndAppliesTheChosenMode() {
        ThemeDialog dark = new ThemeDialog(activity());
        shown(dark).darkLayout.performClick();
        // Picking a mode closes the dialog.
        assertFalse(dark.isShowing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, ThemeSettings.getInstance(app).getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The shared recreate flag is set by the change and is left set by this test.
        assertTrue(ActivityManager.getInstance().needRecreate);

        ThemeDialog light = new ThemeDialog(activity());
        shown(light).lightLayout.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, ThemeSettings.getInstance(app).getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        ThemeDialog system = new ThemeDialog(activity());
        shown(system).defaultLayout.performClick();
        // The system option stores 0 while the delegate gets MODE_NIGHT_FOLLOW_SYSTEM (-1), so for
        // this option the stored value and the applied value differ.
        assertEquals(0, ThemeSettings.getInstance(app).getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void themeDialogChecksOnlyTheStoredMode() {
        // Stored before the dialog is built, so the dialog reads it when showing.
        ThemeSettings.getInstance(app).setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        ThemeDialog dialog = new ThemeDialog(activity());
        ThemeBinding binding = shown(dialog);
        // the icons are placeholders of their own, so compare drawables by the resource they came from
        assertEquals(org.robolectric.Shadows.shadowOf(binding.darkRadio.getDrawable()).getCreatedFromResId(),
                whatsapp.web.whatscan.whatsweb.qrscan.R.drawable.ic_checked);
        assertEquals(org.robolectric.Shadows.shadowOf(binding.lightRadio.getDrawable()).getCreatedFromResId(),
                whatsapp.web.whatscan.whatsweb.qrscan.R.drawable.ic_uncheck);
        // Reset so the following click is the only thing that could set the flag.
        ActivityManager.getInstance().needRecreate = false;
        // Picking the already stored mode must not ask for recreation.
        binding.darkLayout.performClick();
        assertFalse("picking the stored mode again asks for no recreate", ActivityManager.getInstance().needRecreate);
    }

    @Test
    public void commonDialogRightButtonCallsTheListenerLeftOnlyCloses() {
        List<Integer> clicks = new ArrayList<>();
        CommonDialog.CommonDialogParams params = new CommonDialog.CommonDialogParams(activity());
        // The title text is expected in tvContent, as the assertion below checks.
        params.title = "Delete?";
        // Records each which code the listener receives; only the right button should deliver one.
        params.clickListener = (DialogInterface d, int which) -> clicks.add(which);
        CommonDialog right = new CommonDialog(params);
        right.show();
        CommonDialogBinding binding = (CommonDialogBinding) right.binding;
        assertEquals("Delete?", binding.tvContent.getText().toString());
        binding.tvRight.performClick();
        assertFalse(right.isShowing());
        // The same params build a second dialog, whose left button only closes it.
        CommonDialog left = new CommonDialog(params);
        left.show();
        ((CommonDialogBinding) left.binding).tvLeft.performClick();
        assertFalse(left.isShowing());
        // A single BUTTON_POSITIVE entry from the right button, and nothing from the left.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
    }

    @Test
    public void aPickedLanguageIsStoredAndAppliedToTheResources() {
        // The language is passed as the enum ordinal, and ThemeSettings stores that same index.
        int arab = LanguageUtils.Language.Arab.ordinal();
        LanguageUtils.setLanguage(app, arab);
        assertEquals(arab, ThemeSettings.getInstance(app).getLanguageIndex());
        assertEquals(new java.util.Locale("ar", "SA"), LanguageUtils.getLocale(app));
        // Arabic also switches the application's resources to right-to-left layout.
        assertEquals(android.view.View.LAYOUT_DIRECTION_RTL, app.getResources().getConfiguration().getLayoutDirection());
        // Switching back to English maps to Locale.US.
        LanguageUtils.setLanguage(app, LanguageUtils.Language.English.ordinal());
        assertEquals(java.util.Locale.US, LanguageUtils.getLocale(app));
    }
}
