/*
 * Drives the app lock's screens: setting a pattern, checking it on the lock screen, the
 * recovery-email screen, and the settings switch and rows. Most screens are built without running
 * their lifecycle and get their binding by hand, while the email screen runs through setup(). The
 * tests then call the screens' listeners directly and read the outcome from the shared MmkvStore,
 * from toasts and from the intents the shadow records. Tests that depend on a stored pattern or
 * email write it first.
 */
package whatsapp.scan.whatscan.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import com.github.ihsg.patternlocker.PatternLockerView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.binding.PatternLockBinding;
import app.binding.TalviTraSetEmailBinding;
import app.binding.TalviTraSettingBinding;
import app.settings.ThemeSettings;
import app.talvitra.TalviTraSwitchListener;
import app.ui.support.TalviTraAction;
import binding.GestureSettingBinding;
import click.LockClickHandler;
import dispatch.ResultDispatcher;
import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockCheckingActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockSettingActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSetEmailActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSettingActivity;
import whatsapp.scan.whatscan.util.MmkvStore;

/**
 * The lock screens check the app's signature in initViews (that check stays in force and refuses
 * this build), so these tests begin behind it: the screen is built, its views are bound with its
 * own createBinding, and the listeners initViews would attach are driven directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLockJobsTest {

    /**
     * Key of the recovery email, which the email tests write and then check.
     */
    private static final String EMAIL_KEY = androidx.window.layout.d_2.q("A29RayllVGEbbAlrMXk=", "CcllxBG8");
    /**
     * Key of the stored pattern; the setting test shows its value as the drawn list's text, such
     * as [0, 4, 8].
     */
    private static final String PATTERN_KEY = androidx.window.layout.d_2.q("", "");

    /**
     * Every store read and write in these tests goes through this one instance.
     */
    private final MmkvStore store = MmkvStore.InstanceHolder.INSTANCE;

    @Before
    public void initStore() {
        // MMKV has to be initialized with a context before any store is opened, so this comes
        // before initStore.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        store.initStore();
        // The app opens its settings store at start (it shares the blank-named store).
        ThemeSettings.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * get() returns the constructed activity with no lifecycle call made, so onCreate never runs
     * and each caller must build and assign the binding itself.
     */
    private static <T extends Activity> T behindCheck(Class<T> type) {
        return Robolectric.buildActivity(type).get();
    }

    private static String lastToast() {
        // Running the main looper's tasks for 200 ms lets a toast that was posted rather than
        // shown at once reach the shadow.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        Toast toast = ShadowToast.getLatestToast();
        // Gives null when no toast was shown or the toast has no view to read.
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return firstText(toast.getView());
    }

    /**
     * Walks depth-first and returns the first TextView's text, even an empty one; it returns null
     * only when the tree holds no TextView.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private GestureLockSettingActivity settingScreen() {
        GestureLockSettingActivity activity = behindCheck(GestureLockSettingActivity.class);
        // The binding is inflated with the activity's own createBinding but never set as the
        // content view, so its views exist detached.
        activity.binding = activity.createBinding(activity.getLayoutInflater());
        return activity;
    }

    @Test
    public void settingALockTakesAPatternTwiceThenTheEmailAndStoresIt() {
        // The stored pattern is emptied first, so the read at the end can only see what this flow
        // saved.
        store.putString2(PATTERN_KEY, "");
        GestureLockSettingActivity activity = settingScreen();
        PatternLockerView view = ((GestureSettingBinding) activity.binding).patternLockerView;

        activity.getPatternListener().a(view, Arrays.asList(0, 4, 8));
        assertEquals("Draw the pattern again", ((GestureSettingBinding) activity.binding).tipText.getText().toString());
        // Drawing the same list a second time moves the flow on to the email screen, which the
        // next lines check.
        activity.getPatternListener().a(view, Arrays.asList(0, 4, 8));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TalviTraSetEmailActivity.class.getName(), next.getComponent().getClassName());

        // The email screen hands back RESULT_OK: the pattern is stored in its list form.
        new ResultDispatcher(activity, 5).onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        // The saved value is the list's text form, so [0, 4, 8] is stored as "[0, 4, 8]".
        assertEquals("[0, 4, 8]", store.getString2(PATTERN_KEY, ""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPatternOfFewerThanThreeDotsOrADifferentSecondOneIsRefused() {
        GestureLockSettingActivity activity = settingScreen();
        PatternLockerView view = ((GestureSettingBinding) activity.binding).patternLockerView;

        activity.getPatternListener().a(view, Arrays.asList(0, 1));
        assertTrue(lastToast().startsWith("Connect at least"));
        assertTrue(view.h);

        activity.getPatternListener().a(view, Arrays.asList(0, 1, 2));
        // The same three dots in reverse order count as a different pattern, so the order of the
        // dots matters and not only which dots are used.
        activity.getPatternListener().a(view, Arrays.asList(2, 1, 0));
        assertEquals("The patterns do not match", lastToast());
        assertTrue(view.h);
        // getNextStartedActivity gives null when nothing was started, which shows that neither
        // refusal moves on to the email screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private GestureLockCheckingActivity lockScreen() {
        GestureLockCheckingActivity activity = behindCheck(GestureLockCheckingActivity.class);
        activity.binding = activity.createBinding(activity.getLayoutInflater());
        return activity;
    }

    @Test
    public void theLockOpensForTheStoredPatternOnly() {
        store.putString2(PATTERN_KEY, "[2, 4, 6]");
        GestureLockCheckingActivity activity = lockScreen();
        PatternLockerView view = ((PatternLockBinding) activity.binding).patternLocker;

        // [6, 4, 2] holds the stored dots in reverse, and it is refused while the screen stays
        // open.
        activity.getPatternListener().a(view, Arrays.asList(6, 4, 2));
        assertEquals("Wrong pattern", lastToast());
        assertFalse(activity.isFinishing());

        // Pressing back does not close the lock screen, so only the right pattern gets past it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.getPatternListener().a(view, Arrays.asList(2, 4, 6));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotOpensTheEmailScreenWhereTheStoredEmailUnlocks() {
        GestureLockCheckingActivity lock = lockScreen();
        // The handler is built with 2 and clicked on the title view, and that click is what opens
        // the email screen here.
        new LockClickHandler(lock, 2).onClick(((PatternLockBinding) lock.binding).title);
        Intent verify = shadowOf(lock).getNextStartedActivity();
        assertEquals(TalviTraSetEmailActivity.class.getName(), verify.getComponent().getClassName());

        store.putString2(EMAIL_KEY, "me@example.com");
        // Building the email screen from the intent the lock started passes along its extras,
        // which is how it ends up in VERIFY mode. The email is stored before setup runs.
        TalviTraSetEmailActivity email = Robolectric.buildActivity(TalviTraSetEmailActivity.class, verify).setup().get();
        assertEquals(TalviTraSetEmailActivity.FromPage.VERIFY, email.fromPage);
        TalviTraSetEmailBinding views = (TalviTraSetEmailBinding) email.binding;

        views.emailInput.setText("other@example.com");
        views.submitButton.performClick();
        // In VERIFY mode any email other than the stored one is refused with a toast, and the
        // screen stays open.
        assertEquals("This is not the recovery email", lastToast());
        assertFalse(email.isFinishing());

        views.emailInput.setText("me@example.com");
        views.submitButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(email).getResultCode());
        assertTrue(email.isFinishing());
    }

    @Test
    public void theSetPageOffersTheDeviceAccountsAndPrefillsAnEmailLikeOne() {
        store.putString2(EMAIL_KEY, "");
        android.accounts.AccountManager accounts = android.accounts.AccountManager.get(RuntimeEnvironment.getApplication());
        // This account's name has no @, and the result below shows that it is passed over in
        // favour of the email-like one.
        shadowOf(accounts).addAccount(new android.accounts.Account("Work phone", "com.example"));
        shadowOf(accounts).addAccount(new android.accounts.Account("me@example.com", "com.example"));
        TalviTraSetEmailActivity email = Robolectric.buildActivity(TalviTraSetEmailActivity.class).setup().get();
        TalviTraSetEmailBinding views = (TalviTraSetEmailBinding) email.binding;
        // The request's intent is kept so that receiveResult can match the answer to it.
        Intent chooser = shadowOf(email).getNextStartedActivityForResult().intent;
        // While the chooser is out, startBlocked stays true, and the answer clears it again.
        assertTrue(whatsapp.scan.whatscan.util.ApplicationLife.startBlocked);

        // The chooser's answer names its account under the real key; the handler reads a hidden
        // one, so it takes the device's email-like accounts.
        shadowOf(email).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        assertEquals("me@example.com", views.emailInput.getText().toString());
        assertFalse(whatsapp.scan.whatscan.util.ApplicationLife.startBlocked);
        // The clear button empties the field.
        views.clearButton.performClick();
        assertEquals("", views.emailInput.getText().toString());
    }

    @Test
    public void theRecoveryEmailMustBeGivenAndWellFormed() {
        // The stored email is emptied, so the final read can only see what this submit saved.
        store.putString2(EMAIL_KEY, "");
        TalviTraSetEmailActivity email = Robolectric.buildActivity(TalviTraSetEmailActivity.class).setup().get();
        TalviTraSetEmailBinding views = (TalviTraSetEmailBinding) email.binding;

        // The checks run in order: an empty field is refused first, then a malformed address, and
        // only a well-formed one is saved, after which the screen finishes.
        views.submitButton.performClick();
        assertEquals("Enter an email", lastToast());
        views.emailInput.setText("not an email");
        views.submitButton.performClick();
        assertEquals("Not a valid email", lastToast());
        assertFalse(email.isFinishing());

        views.emailInput.setText("new@example.com");
        views.submitButton.performClick();
        assertEquals("new@example.com", store.getString2(EMAIL_KEY, ""));
        assertTrue(email.isFinishing());
    }

    @Test
    public void theSettingsSwitchTurnsTheLockOnAndOffAndTheRowsOpenTheirScreens() {
        TalviTraSettingActivity activity = behindCheck(TalviTraSettingActivity.class);
        activity.binding = activity.createBinding(activity.getLayoutInflater());
        TalviTraSettingBinding views = (TalviTraSettingBinding) activity.binding;
        // Key of the lock's on/off flag, built by the same helper as the keys above.
        String lockKey = androidx.window.layout.d_2.q("NXIJZyRhJUwgYz1POWVu", "ewEfVHH4");

        TalviTraSwitchListener listener = new TalviTraSwitchListener(activity);
        listener.onCheckedChanged(views.lockSwitch, true);
        // Reading with a default of false means that true can only come from the switch's write;
        // the off check below reads with a default of true for the same reason.
        assertTrue(store.getBoolean2(lockKey, false));
        assertEquals("App lock on", lastToast());
        listener.onCheckedChanged(views.lockSwitch, false);
        assertFalse(store.getBoolean2(lockKey, true));

        // One action object built with 2 serves both rows, and the view it is clicked on picks the
        // screen that opens.
        TalviTraAction action = new TalviTraAction(activity, 2);
        action.onClick(views.resetLockLayout);
        assertEquals(GestureLockSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        action.onClick(views.emailLayout);
        // Each getNextStartedActivity call takes the intent it returns off the queue, so this call
        // sees the email row's intent and not the earlier one.
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertNotNull(email);
        assertEquals(TalviTraSetEmailActivity.class.getName(), email.getComponent().getClassName());
    }
}
