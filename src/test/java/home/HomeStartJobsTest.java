/*
 * Robolectric tests that start the real MainActivity under the app's own Application class. They
 * check what it does with a pending notification type, the back key and a preloaded exit ad, and
 * they also cover the reminder notification and the notification guide screen. State that survives
 * between tests is static: the exit ad singleton and MainActivity.pendingNotificationType. setUp
 * resets both before each test builds a fresh activity. Started activities are read from the
 * shadow's queue of started intents, in the order they were started.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.binding.LabelRowBinding;
import app.dialog.ExitDialog;
import overlay.ExitAdManager;
import whatsapp.scan.whatscan.notication.NotificationUtil;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.ui.activity.NotificationLoadingActivity;
import whatsapp.scan.whatscan.ui.activity.guide.GuideNotificationActivity;
import app.binding.ImageCardBinding;
import org.robolectric.shadows.ShadowLooper;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;

/** Home screen (MainActivity) jobs: notification intents, back/exit, and the reminder notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = whatsapp.scan.whatscan.MyApp.class)
public class HomeStartJobsTest {

    /**
     * The MyApp instance from the Config annotation, used for permissions, the notification
     * manager and notification posting.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MMKV.initialize(app);
        // Moves the shadow clock forward so the click tests are not dropped for coming too soon
        // after the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        // Clears any ad view a previous test left in the singleton; otherwise back would show the
        // exit dialog in the test that expects the app to leave.
        ExitAdManager.getInstance().destroy(app);
        // The field is static, so a type set by one test would otherwise be handled again when the
        // next test's activity starts.
        MainActivity.pendingNotificationType = null;
    }

    /**
     * Creates, starts and resumes a new MainActivity; the controller is dropped because no test
     * moves its lifecycle further.
     */
    private MainActivity home() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        return c.get();
    }

    @Test
    public void aDeletedMessageNotificationOpensTheDeletedMessagesScreen() {
        // Set before the activity is built so that its setup finds the type and routes to the
        // matching screen.
        MainActivity.pendingNotificationType = NotificationUtil.NotificationType.DeleteMessageNotification.name();
        MainActivity activity = home();
        // the screen opens; the app lock may come on top of it
        java.util.List<String> started = new java.util.ArrayList<>();
        // Drains the started-intent queue, naming each intent by its component class or, for
        // implicit intents, by its action, so a failure message lists everything that was started.
        for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent() == null ? String.valueOf(next.getAction()) : next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(LorreTroActivity.class.getName()));
        // The activity consumes the type while routing, leaving the field null.
        assertNull(MainActivity.pendingNotificationType);
    }

    @Test
    public void backWithoutAnExitAdLeavesTheApp() {
        MainActivity activity = home();
        // Calls onKeyDown directly as the back key would; with no exit ad pending, the activity
        // finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithALoadedExitAdShowsTheExitDialogWhoseButtonLeaves() {
        MainActivity activity = home();
        // Putting a view in pendingView makes back take the exit-dialog path instead of finishing.
        ExitAdManager.getInstance().pendingView = new View(activity);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ExitDialog dialog = activity.exitDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The activity stays open while the dialog shows; only the dialog's button finishes it.
        assertFalse(activity.isFinishing());
        // The preloaded ad view is moved into the dialog.
        assertEquals(View.VISIBLE, ((LabelRowBinding) dialog.binding).contentLayout.getVisibility());
        ((LabelRowBinding) dialog.binding).tvLabel.performClick();
        assertFalse(dialog.isShowing());
        // The label button both dismisses the dialog and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReminderIsPostedAndItsTapGoesThroughTheLoadingScreen() {
        // Granted first, because show posts nothing without this permission, as the next test
        // shows.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationUtil.INSTANCE.show(app, NotificationUtil.NotificationType.DeleteMessageNotification);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected for a single show call.
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
        Notification n = Shadows.shadowOf(manager).getAllNotifications().get(0);
        // Reads the intent saved inside the notification's content PendingIntent to see where a
        // tap leads.
        Intent tap = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotificationLoadingActivity.class.getName(), tap.getComponent().getClassName());
        // The type travels to the loading screen as the enum constant's name in a string extra.
        assertEquals(NotificationUtil.NotificationType.DeleteMessageNotification.name(),
                tap.getStringExtra(NotificationLoadingActivity.EXTRA_NOTIFICATION_TYPE));
    }

    @Test
    public void noReminderIsPostedWithoutThePermission() {
        // Denied explicitly so that the permission check in show is exercised.
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationUtil.INSTANCE.show(app, NotificationUtil.NotificationType.RegularNotification);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the permission, show posts nothing, so the manager's list stays empty.
        assertEquals(0, Shadows.shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void theNotificationGuideClosesOnATapOrAfterFiveSeconds() {
        // The first instance is closed by tapping the root view of its binding.
        GuideNotificationActivity tapped = Robolectric.buildActivity(GuideNotificationActivity.class).setup().get();
        ((ImageCardBinding) tapped.binding).root.performClick();
        assertTrue(tapped.isFinishing());

        GuideNotificationActivity waited = Robolectric.buildActivity(GuideNotificationActivity.class).setup().get();
        assertFalse(waited.isFinishing());
        // Advances the main looper five seconds so the delayed close runs on the instance that was
        // never tapped.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(waited.isFinishing());
    }
}
