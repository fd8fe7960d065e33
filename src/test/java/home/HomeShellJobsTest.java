/*
 * Robolectric tests for small shell pieces of the home flow: two listener dialogs, the debug
 * preference store and the event broadcaster. Each dialog test builds a bare AppCompatActivity as
 * the host. It drives the buttons through the dialog's binding and records listener calls in a
 * list whose final order is asserted. All tests share MMKV, which setUp initialises before any
 * dialog or store touches it. They also share the shadow clock, which setUp moves forward so the
 * first click is not dropped.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.binding.TitleSubtitleRowBinding;
import app.dialog.BatteryOptimizationDialog;
import app.dialog.RateDialog;
import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.base.event.EventListener;
import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeShellJobsTest {

    /**
     * The Robolectric application, used as the context for MMKV, string lookups, the preference
     * manager and broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test so that MMKV-backed code such as DebugPreferenceDataStore can open
        // its storage.
        MMKV.initialize(app);
        // The click listeners drop clicks within a second of the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /**
     * Builds a fresh AppCompatActivity through create, start and resume, so a dialog attached to
     * it can show; each call gives a new host.
     */
    private Activity activity() {
        return Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
    }

    @Test
    public void batteryDialogConfirmAndCancelCloseThenTellTheListener() {
        // One list for both dialogs, so the last assertion checks the order of callbacks across
        // them.
        List<String> calls = new ArrayList<>();
        BatteryOptimizationDialog.BatteryDialogListener listener = new BatteryOptimizationDialog.BatteryDialogListener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        BatteryOptimizationDialog confirm = new BatteryOptimizationDialog(activity());
        // The listener is a public field set after construction and before show, so the button
        // handlers find it when clicked.
        confirm.listener = listener;
        confirm.show();
        assertTrue(confirm.isShowing());
        // Compares against a string resource looked up by its raw id, so the check follows
        // whatever text that resource holds in this build.
        assertEquals(app.getString(2131886724), ((app.binding.BatteryDialogBinding) confirm.binding).tvContent.getText().toString());
        ((app.binding.BatteryDialogBinding) confirm.binding).tvConfirm.performClick();
        // Confirm closes the dialog as well as calling onConfirm.
        assertFalse(confirm.isShowing());

        // A second dialog is needed because the first is already dismissed; it shares the
        // listener, so its cancel lands after confirm in the list.
        BatteryOptimizationDialog cancel = new BatteryOptimizationDialog(activity());
        cancel.listener = listener;
        cancel.show();
        ((app.binding.BatteryDialogBinding) cancel.binding).tvCancel.performClick();
        assertFalse(cancel.isShowing());
        assertEquals(List.of("confirm", "cancel"), calls);
    }

    /**
     * Builds a RateDialog on a fresh host whose three callbacks each append a fixed label to the
     * given list, so one list collects the results of several dialogs.
     */
    private RateDialog rateDialog(List<String> calls) {
        return new RateDialog(activity(), new RateDialog.RateListener() {
            @Override
            public void onGood() {
                calls.add("good");
            }

            @Override
            public void onNotReally() {
                calls.add("not really");
            }

            @Override
            public void onRatingDismissed() {
                calls.add("dismissed");
            }
        });
    }

    @Test
    public void ratePromptReportsTheAnswerOrADismissWithoutOne() {
        List<String> calls = new ArrayList<>();
        RateDialog good = rateDialog(calls);
        good.show();
        ((TitleSubtitleRowBinding) good.binding).tvPrimary.performClick();
        // The positive answer closes the dialog.
        assertFalse(good.isShowing());
        RateDialog notReally = rateDialog(calls);
        notReally.show();
        ((TitleSubtitleRowBinding) notReally.binding).tvSecondary.performClick();
        // The third dialog is closed without any button being pressed, which should report only
        // onRatingDismissed.
        RateDialog closed = rateDialog(calls);
        closed.show();
        closed.dismiss();
        // Runs queued main-looper work so that a dismiss callback posted by the dialog has fired
        // before the list is read.
        ShadowLooper.idleMainLooper();
        // Exactly one entry per dialog, so neither button press also fired the dismissed callback.
        assertEquals(List.of("good", "not really", "dismissed"), calls);
    }

    @Test
    public void debugPreferencesAreStoredThroughTheDebugDataStore() {
        DebugPreferenceDataStore store = DebugPreferenceDataStore.getInstance();
        PreferenceManager manager = new PreferenceManager(app);
        // With the data store set on the manager, preferences created from it read and write
        // through that store instead of SharedPreferences.
        manager.setPreferenceDataStore(store);
        PreferenceScreen screen = manager.createPreferenceScreen(app);
        SwitchPreferenceCompat pref = new SwitchPreferenceCompat(app);
        pref.setKey("debug_switch_test");
        // Adding the switch to the screen attaches it to the manager, and only an attached
        // preference persists through the manager's data store.
        screen.addPreference(pref);
        pref.setChecked(true);
        // Reads straight from the store's MMKV with a false default, so true shows the switch
        // wrote through the store.
        assertTrue(store.mmkv.getBoolean("debug_switch_test", false));
        // Round-trips an int through the store's own put and get.
        store.putInt("debug_int_test", 2);
        assertEquals(2, store.getInt("debug_int_test", 0));
    }

    @Test
    public void eventBroadcastReachesAStartedScreenOnlyWhileStarted() {
        List<String> received = new ArrayList<>();
        // Records only the event name of each delivery.
        EventListener listener = (name, data) -> received.add(name);
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> controller =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        androidx.appcompat.app.AppCompatActivity owner = controller.get();
        // The owner is supplied lazily, and the test expects delivery only while that owner is
        // started.
        Event.getInstance().registerForFragment(() -> owner, listener, "home_test_event");
        Event.getInstance().sendBroadcast(app, "home_test_event");
        // Delivery is posted, so the looper must run before the list is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("home_test_event"), received);
        // Pausing and stopping the owner must block the second broadcast, so the count stays at
        // one.
        controller.pause().stop();
        Event.getInstance().sendBroadcast(app, "home_test_event");
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
    }
}
