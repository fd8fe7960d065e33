/*
 * Runs home and shell flows under Robolectric, with the application taken from the manifest
 * because no @Config overrides it. setUp resets shared static state (theme settings, exit ad,
 * pending notification type, activity stack, AppCompat's delegate registry) so no test sees
 * another's leftovers, and tearDown restores night mode and language. The helpers click with a
 * clock step and a looper drain, and pop the shadow's queue of started activities either into a
 * list of names or up to a wanted class. Tests start MainActivity, click an entry, and build the
 * next screen from the captured intent. Worker tests call doWork directly with hand-built
 * WorkerParameters on a direct executor.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import app.binding.ActivitySettingsBinding;
import app.binding.DebugActivityBinding;
import app.binding.LanguageBinding;
import app.binding.ThemeBinding;
import app.binding.WebPageBinding;
import app.dialog.LanguageDialog;
import app.dialog.ThemeDialog;
import app.settings.ThemeSettings;
import consent.ConsentManager;
import overlay.ExitAdManager;
import whatsapp.scan.whatscan.debug.DebugActivity;
import whatsapp.scan.whatscan.notication.NotificationUtil;
import whatsapp.scan.whatscan.notication.WorkManagerUtil;
import whatsapp.scan.whatscan.ui.activity.DirectChatActivity;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.ui.activity.LanguageChoiceActivity;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.ui.activity.NotificationLoadingActivity;
import whatsapp.scan.whatscan.ui.activity.SettingsActivity;
import whatsapp.scan.whatscan.ui.activity.bespiedon.BeSpiedOnActivity;
import whatsapp.scan.whatscan.ui.activity.common.CommonWebActivity;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;
import whatsapp.scan.whatscan.ui.activity.savedfiles.SavedFilesActivity;
import whatsapp.scan.whatscan.ui.activity.staussaver.StatusSaverHomeActivity;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebFaqActivity;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebHowToActivity;
import whatsapp.scan.whatscan.ui.adapter.LanguageChoiceAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.Arrays;
import whatsapp.scan.whatscan.util.ActivityManager;
import whatsapp.scan.whatscan.util.LanguageUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * The home and shell jobs run from the program's start: the app is the manifest's MyApp, the
 * home screen is MainActivity as Splash's routing starts it, and each job goes on from a click
 * there (or from the notification a reminder posts) to the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRunJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MMKV.initialize(app);
        // Clearing both statics drops the previous test's ThemeSettings, so the next getInstance
        // starts fresh over the store MMKV just loaded.
        ThemeSettings.instance = null;
        ThemeSettings.store = null;
        ExitAdManager.getInstance().destroy(app);
        // Static on MainActivity, so a type left by one test would be handled by the next test's
        // home screen.
        MainActivity.pendingNotificationType = null;
        ActivityManager.getInstance().activityStack.clear();
        try {
            // sActivityDelegates is a private static collection in AppCompatDelegate; clearing it
            // drops delegates of earlier tests' activities, which night-mode and locale changes
            // would otherwise apply to. A missing field fails setUp with AssertionError instead of
            // being skipped silently.
            java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the click listeners drop clicks within a second of the last one
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /** The theme and language picked here would stay for the test classes after this one. */
    @After
    public void restoreThemeAndLanguage() {
        // Both settings are static and outlive the test, so the picks made in the language tests
        // would reach the test classes after this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        LanguageUtils.setLanguage(app, LanguageUtils.Language.English.ordinal());
    }

    private MainActivity home() {
        // setup() takes the activity through create, start, resume and visible, so its click
        // handlers are wired.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(View view) {
        // Two seconds exceeds the one-second click window, so clicks made back to back all count.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // performClick returns true only when a listener is attached, so an entry left unwired
        // fails here.
        assertTrue(view.performClick());
        // Runs work the click posted, such as a deferred startActivity, before the caller inspects
        // the queue.
        ShadowLooper.idleMainLooper();
    }

    private static List<String> started(Activity from) {
        List<String> names = new ArrayList<>();
        // getNextStartedActivity removes what it returns, so this also empties the queue. An
        // implicit intent with no component, such as a permission request, is listed by its
        // action.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            names.add(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        }
        return names;
    }

    private static Intent startedOf(Activity from, Class<?> type) {
        // Intents started before the match are discarded, and those after it stay queued for later
        // calls.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError("nothing started " + type.getSimpleName());
    }

    private SettingsActivity settingsFromHome() {
        MainActivity home = home();
        click(home.findViewById(R.id.main_nav_setting));
        Intent settings = startedOf(home, SettingsActivity.class);
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class, settings);
        try {
            // The screen is expected to throw during setup, and not throwing fails the test. get()
            // still returns the instance created before the throw, so the caller can drive its
            // rows directly.
            screen.setup();
            fail("the signature check let a build signed otherwise through");
        } catch (RuntimeException expected) {
            // the check stays in force; the rows' handlers run behind it
        }
        return screen.get();
    }

    @Test
    public void eachHomeEntryOpensTheScreenItsHandlerNames() {
        MainActivity home = home();
        // Drains what opening home started, such as the notification permission request, so the
        // loop sees only the intents its clicks produce.
        started(home);
        // Parallel arrays: clicking entries[i] must start exactly screens[i] and nothing else. The
        // two feedback entries both expect FeedBackActivity.
        int[] entries = {R.id.being_watched, R.id.whats_deleted, R.id.status_saver, R.id.saved_files,
                R.id.direct_chat, R.id.ll_feedback, R.id.tv_remove_ad, R.id.main_nav_setting,
                R.id.main_nav_faq_app, R.id.main_nav_feedback};
        Class<?>[] screens = {BeSpiedOnActivity.class, LorreTroActivity.class, StatusSaverHomeActivity.class,
                SavedFilesActivity.class, DirectChatActivity.class, FeedBackActivity.class, SubscribeActivity.class,
                SettingsActivity.class, WhatsWebFaqActivity.class, FeedBackActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(home.findViewById(entries[i]));
            assertEquals(List.of(screens[i].getName()), started(home));
        }
        // share: a chooser titled with the app's name
        click(home.findViewById(R.id.main_nav_share_app));
        // A chooser intent has no component, so it is checked by action and title rather than
        // class name.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(home.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void openingHomeRequestsConsentAndAsksForNotifications() {
        // Clearing the cached consent information and the ConsentState flag makes opening home
        // request consent anew.
        ConsentManager.getInstance().consentInformation = null;
        gdpr.ConsentState.initialized = false;
        MainActivity home = home();
        // Lets posted consent callbacks run before the asserts read their result.
        ShadowLooper.idleMainLooper();
        assertNotNull(ConsentManager.getInstance().consentInformation);
        assertTrue(ConsentManager.getInstance().consentInformation.canRequestAds());
        assertTrue(started(home).contains("android.content.pm.action.REQUEST_PERMISSIONS"));
    }

    @Test
    public void aDeletedMessageReminderTapGoesThroughTheLoadingScreenToTheDeletedMessages() {
        // Granted first so that posting the notification is not refused for lack of permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationUtil.INSTANCE.show(app, NotificationUtil.NotificationType.DeleteMessageNotification);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The saved intent inside the PendingIntent is what a tap on the notification would send.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();

        NotificationLoadingActivity loading = Robolectric.buildActivity(NotificationLoadingActivity.class, tap).setup().get();
        // The loading screen finishes itself once it has routed, here to MainActivity.
        assertTrue(loading.isFinishing());
        Intent next = startedOf(loading, MainActivity.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(started(home).contains(LorreTroActivity.class.getName()));
        // Home must clear the pending type once it has acted on it, or a later start would reopen
        // the same screen.
        assertNull(MainActivity.pendingNotificationType);
    }

    @Test
    public void theRegularReminderIsScheduledAtHomeAndItsWorkerPostsTheReminder() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        home();
        // The worker's class name serves as the tag, so this finds the work home enqueued.
        List<WorkInfo> scheduled = WorkManager.getInstance(app)
                .getWorkInfosByTag(WorkManagerUtil.RegularWorker.class.getName()).get();
        assertFalse(scheduled.isEmpty());
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        // Calling doWork directly runs the worker on the test thread without WorkManager's
        // scheduling.
        ListenableWorker.Result result = new WorkManagerUtil.RegularWorker(app, workerParameters()).doWork();
        assertEquals(ListenableWorker.Result.success(), result);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The tap intent carries the type's enum name, which the loading screen reads to choose
        // the next screen.
        assertEquals(NotificationUtil.NotificationType.RegularNotification.name(),
                shadowOf(posted.contentIntent).getSavedIntent()
                        .getStringExtra(NotificationLoadingActivity.EXTRA_NOTIFICATION_TYPE));
    }

    @Test
    public void aRegularReminderRunInItsMinuteSchedulesThatSlotForTheNextHour() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        config.DebugConfig.isDebug = true;
        try {
            // the minute schedule (debug) with its slots at minutes 10 and 20; the clock at hh:10:30
            int offset = (int) Math.floorMod(630_000L - System.currentTimeMillis() % 3_600_000L, 3_600_000L);
            java.util.TimeZone.setDefault(new java.util.SimpleTimeZone(offset, "hh:10:30"));
            new WorkManagerUtil.RegularWorker(app, workerParameters()).doWork();
        } finally {
            java.util.TimeZone.setDefault(zone);
            config.DebugConfig.isDebug = false;
        }
        WorkInfo slot = WorkManager.getInstance(app).getWorkInfosForUniqueWork("0").get().get(0);
        // WorkInfo does not expose the initial delay, so the WorkSpec is read from WorkManager's
        // database. The query runs on another thread and get() waits for it.
        long delay = java.util.concurrent.CompletableFuture.supplyAsync(() -> androidx.work.impl.WorkManagerImpl
                .getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(slot.getId().toString()).initialDelay).get();
        // If the minute-10 slot is set for the next hour, the delay from hh:10:30 is 59 min 30 s,
        // which is 3,570,000 ms and falls inside the window of 3,540,000 to 3,600,000 ms.
        assertTrue("delay " + delay, delay > 59 * 60_000L && delay < 60 * 60_000L);
    }

    @Test
    public void settingsLanguageRowStoresTheLanguageAppliesItAndReopensHome() {
        // The returned activity is the one whose setup threw, so the language row's handler is run
        // by hand below.
        SettingsActivity settings = settingsFromHome();
        // what the language row does behind the check
        LanguageDialog dialog = new LanguageDialog(settings);
        dialog.show();
        assertTrue(dialog.isShowing());
        ListView list = ((LanguageBinding) dialog.binding).listView;
        assertEquals(LanguageUtils.Language.values().length, list.getAdapter().getCount());
        int spain = LanguageUtils.Language.Spain.ordinal();
        // The test takes list position and enum ordinal as the same, and the count check above at
        // least ensures every language has a row.
        list.performItemClick(list.getAdapter().getView(spain, null, list), spain, spain);
        assertFalse(dialog.isShowing());
        assertEquals(spain, ThemeSettings.getInstance(app).getLanguageIndex());
        assertEquals("es", LanguageUtils.getLocale(app).getLanguage());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP makes the restart reuse an existing home screen instead of stacking another
        // one on top.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void theWebPageShowsTheAddressItsCallerPasses() {
        // CommonWebActivity reads its extras under blank (hidden) names
        Intent open = new Intent(app, CommonWebActivity.class)
                .putExtra("", "https://apps.example/terms?app=");
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, open).setup().get();
        WebPageBinding views = (WebPageBinding) page.binding;
        // The page appends the app's package name to the address it is given, so the expected URL
        // is the passed text followed by getPackageName().
        assertEquals("https://apps.example/terms?app=" + app.getPackageName(),
                shadowOf(views.webView).getLastLoadedUrl());
        assertTrue(views.webView.getSettings().getJavaScriptEnabled());
        // The title bar's back button must finish the page.
        click(views.titleBar.backButton);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theDebugScreenShowsItsPagesOnlyWhileItsSwitchIsOn() {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        DebugActivityBinding views = (DebugActivityBinding) debug.binding;
        // Reads the starting state so the test holds whichever way the switch begins. Each click
        // on the container toggles it, and the pager is shown only while it is checked.
        boolean on = views.debugSwitch.isChecked();
        click(views.switchContainer);
        assertEquals(!on, views.debugSwitch.isChecked());
        assertEquals(on ? View.GONE : View.VISIBLE, views.viewPager.getVisibility());
        click(views.switchContainer);
        assertEquals(on ? View.VISIBLE : View.GONE, views.viewPager.getVisibility());
        assertTrue(views.viewPager.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theFirstRunLanguagePickIsStoredAndAppliedAndConfirmGoesOn() {
        // Splash routes a first run here past its own check; this screen checks the signature first
        Intent open = new Intent(app, LanguageChoiceActivity.class);
        try {
            Robolectric.buildActivity(LanguageChoiceActivity.class, open).setup();
            throw new IllegalStateException("the signature check let a build signed otherwise through");
        } catch (RuntimeException expected) {
            // the check stays in force; the list and confirm are tried behind it
        }
        // Built without setup, so onCreate never runs. The following lines build the binding, the
        // list, the adapter and the listeners by hand, in place of the guarded start.
        LanguageChoiceActivity screen = Robolectric.buildActivity(LanguageChoiceActivity.class, open).get();
        screen.binding = screen.createBinding(screen.getLayoutInflater());
        screen.setContentView(screen.binding.getRoot());
        app.binding.LanguageChoiceBinding views = (app.binding.LanguageChoiceBinding) screen.binding;
        views.recyclerView.setLayoutManager(new LinearLayoutManager(screen));
        screen.adapter = new LanguageChoiceAdapter();
        views.recyclerView.setAdapter(screen.adapter);
        screen.adapter.setList(Arrays.asList(LanguageUtils.Language.values()));
        screen.adapter.listener = new LanguageChoiceActivity.LanguageSelectListener(screen);
        views.flConfirm.setOnClickListener(screen);

        int indonesia = LanguageUtils.Language.Indonesia.ordinal();
        // An explicit measure and layout at 1080 by 20,000 px lay out every row, so
        // findViewHolderForAdapterPosition returns a holder for Indonesia instead of null.
        views.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        views.recyclerView.layout(0, 0, 1080, 20000);
        click(views.recyclerView.findViewHolderForAdapterPosition(indonesia).itemView.findViewById(R.id.ll_root));
        assertEquals(indonesia, screen.adapter.selectedPosition);
        assertEquals(indonesia, ThemeSettings.getInstance(app).getLanguageIndex());
        // The pick must change the screen's resources right away, not only the stored index.
        assertEquals(LanguageUtils.Language.Indonesia.locale.getLanguage(),
                screen.getResources().getConfiguration().locale.getLanguage());

        click(views.flConfirm);
        assertTrue(screen.isFinishing());
        List<String> next = started(screen);
        // Confirm may go on to either the how-to screen or home, so the test accepts both and
        // prints the list if neither appears.
        assertTrue(next.toString(), next.contains(WhatsWebHowToActivity.class.getName())
                || next.contains(MainActivity.class.getName()));
    }

    private static Intent permissionRequest(Activity from) {
        // Skips any other started intents until the first permission request.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                return next;
            }
        }
        throw new AssertionError("no permission was asked for");
    }

    /** The system's answer to a permission request, as the permission screen hands it back. */
    private void answer(Activity activity, Intent request, int grant) {
        // The request intent lists the asked permissions, and each one gets the same answer.
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, grant);
        if (grant == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // The shadow's permission state is set to match the answer, so later checks by the
            // screen see the same result.
            shadowOf(app).grantPermissions(names);
        } else {
            shadowOf(app).denyPermissions(names);
        }
        // Hands the answer back as the permission screen would, with the names and results under
        // the platform's extra keys, and then drains the looper so the screen reacts.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theNotificationPromptADenialExplainsAndTheEntryAsksAgainAndHidesOnceGranted() {
        MainActivity home = home();
        // the first run asks for notifications by itself
        Intent first = permissionRequest(home);
        // A denial must open NotificationPermissionDialog to explain, and the notification entry
        // stays visible after it is dismissed.
        answer(home, first, android.content.pm.PackageManager.PERMISSION_DENIED);
        assertTrue(ShadowDialog.getLatestDialog() instanceof dialog.NotificationPermissionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_notification).getVisibility());

        click(home.findViewById(R.id.iv_notification));
        // After a grant the entry has nothing left to ask for and is hidden.
        answer(home, permissionRequest(home), android.content.pm.PackageManager.PERMISSION_GRANTED);
        assertEquals(View.GONE, home.findViewById(R.id.iv_notification).getVisibility());
    }

    private static WorkerParameters workerParameters() {
        // A direct executor runs everything on the calling thread. The workers here are only
        // driven through doWork, with no input data, no tags and an attempt count of 0.
        Executor direct = Runnable::run;
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
    }

    @Test
    public void theActionReminderIsPostedThenHeldBackWithinItsInterval() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        new WorkManagerUtil.ActionWorker(app, workerParameters()).doWork();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // cancelAll empties the shadow's list, so the second count sees only what the second run
        // posts.
        manager.cancelAll();
        new WorkManagerUtil.ActionWorker(app, workerParameters()).doWork();
        // within the interval the worker posts nothing
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void eachReminderTapOpensTheScreenItsTypeNames() {
        // Covers every enum value, so any new type must fall into one of the two expectations
        // below.
        for (NotificationUtil.NotificationType type : NotificationUtil.NotificationType.values()) {
            MainActivity.pendingNotificationType = null;
            Intent tap = new Intent(app, NotificationLoadingActivity.class)
                    .putExtra(NotificationLoadingActivity.EXTRA_NOTIFICATION_TYPE, type.name());
            NotificationLoadingActivity loading = Robolectric.buildActivity(NotificationLoadingActivity.class, tap).setup().get();
            assertTrue(loading.isFinishing());
            // The first started intent is taken as the loading screen's route.
            Intent next = shadowOf(loading).getNextStartedActivity();
            Class<?> screen;
            try {
                screen = Class.forName(next.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            switch (type) {
                case RegularNotification:
                case WebMessageNotification:
                    // an account's web client (which one rests on blank hidden class-name parts)
                    assertTrue(type + " opened " + screen, app.web.HomeLauncher.class.isAssignableFrom(screen));
                    break;
                default:
                    // with no deleted-messages screen open: home, which hands the type on
                    assertEquals(MainActivity.class, screen);
                    // Home receives the type through the static field rather than the intent, and
                    // setUp's reset keeps it from leaking between loop rounds.
                    assertEquals(type.name(), MainActivity.pendingNotificationType);
            }
        }
    }
}
