/*
 * Robolectric tests that reach the app-lock, feedback and be-spied-on flows from MainActivity and
 * then drive each screen past the point where its creation throws. Most tests follow one pattern.
 * They click a home view and take the started intent from the shadow queue. They then build the
 * target screen from that intent, catch the RuntimeException that its setup or create throws, and
 * work on the half-created activity, whose binding already exists. The click helper advances the
 * shadow clock before every click and idles the main looper after it. setUp resets the static
 * singletons and caches that earlier tests leave behind.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.binding.ActivitySettingsBinding;
import app.binding.CommonDialogBinding;
import binding.GestureSettingBinding;
import com.github.ihsg.patternlocker.PatternLockerView;
import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockSettingActivity;
import app.binding.PatternLockBinding;
import app.binding.TalviTraSetEmailBinding;
import app.dialog.CommonDialog;
import click.LockClickHandler;
import whatsapp.scan.whatscan.db.WhatsAccountDbHelper;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockCheckingActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSetEmailActivity;
import app.binding.ExitBeSpiedOnBinding;
import app.dialog.AdLoadingDialog;
import app.dialog.ExitBeSpiedOnDialog;
import app.binding.SearchListBinding;
import app.binding.TitleRowBinding;
import app.dialog.FeedbackDialog;
import app.settings.ThemeSettings;
import feedback.SwipeRefreshListener;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.ui.activity.SettingsActivity;
import whatsapp.scan.whatscan.ui.activity.bespiedon.BeSpiedOnActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraGuideActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSettingActivity;
import whatsapp.scan.whatscan.ui.adapter.FeedBackImgAdapter;
import whatsapp.scan.whatscan.ui.adapter.FeedbackAdapter;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * The app lock and feedback jobs from the program's start (MyApp, then the home screen). The lock
 * screens and the feedback screen check the app's signature first (that check stays in force and
 * refuses this build), so each job goes from home to that screen's intent, and on behind the
 * check: the screen's own views and the parts its initViews joins after the check.
 */
@RunWith(RobolectricTestRunner.class)
public class LockRunJobsTest {

    /**
     * The default application for this runner, used for MMKV, intents and the account database.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MMKV.initialize(app);
        // Clears the cached settings object and its store so this test's MMKV is used.
        ThemeSettings.instance = null;
        ThemeSettings.store = null;
        // Static, so a type from an earlier test would otherwise reroute the home screen on start.
        MainActivity.pendingNotificationType = null;
        // FileProvider keeps its roots per authority for the process; each test has new folders
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Moves the clock forward before the first click of the test.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /**
     * Advances the clock two seconds so consecutive clicks are spaced apart in time. It asserts
     * performClick returned true, which happens only if a click listener ran. It then runs
     * whatever the click posted to the main looper.
     */
    private static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Pops started intents until one names the given class; earlier ones are consumed and lost,
     * and an empty queue fails the test with the class name.
     */
    private static Intent startedOf(Activity from, Class<?> type) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError("nothing started " + type.getSimpleName());
    }

    /**
     * A fully set-up home screen whose views the tests click to find each started intent.
     */
    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the whole setup and requires a RuntimeException; a normal return fails the test.
     */
    private static void assertStopsAtTheSignatureCheck(ActivityController<?> screen) {
        try {
            screen.setup();
            fail("the signature check let a build signed otherwise through");
        } catch (RuntimeException expected) {
            // the check stays in force
        }
    }

    @Test
    public void theSettingsScreenAndTheLockGuideItsRowOpensStopAtTheirSignatureChecks() {
        MainActivity home = home();
        // The home settings entry starts SettingsActivity, which is taken from the queue below.
        click(home.findViewById(R.id.main_nav_setting));
        // The screen is built from the intent home actually started, so the navigation target is
        // checked along with the check's throw.
        assertStopsAtTheSignatureCheck(Robolectric.buildActivity(SettingsActivity.class,
                startedOf(home, SettingsActivity.class)));
        // the lock row sends a new user to the guide
        assertStopsAtTheSignatureCheck(Robolectric.buildActivity(TalviTraGuideActivity.class,
                new Intent(app, TalviTraGuideActivity.class)));
    }

    /**
     * The feedback screen from the home entry: its onCreate runs up to the signature check (the
     * binding and the content view are set before it), then the test joins what initViews joins
     * after the check.
     */
    private ActivityController<FeedBackActivity> feedbackScreen;

    /**
     * Opens the feedback screen from home and builds it up to the throw. It then wires by hand the
     * two click listeners, the five reasons and the image strip into the same fields the screen's
     * own handlers read.
     */
    private FeedBackActivity feedbackFromHome() {
        MainActivity home = home();
        click(home.findViewById(R.id.ll_feedback));
        Intent open = startedOf(home, FeedBackActivity.class);
        // Drains the intents left after the feedback one so that later reads of the queue do not
        // see them.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // later requests of the home screen (the notification permission)
        }
        ActivityController<FeedBackActivity> screen = Robolectric.buildActivity(FeedBackActivity.class, open);
        // Kept so a test can move this controller's lifecycle later, as the picture test does with
        // start.
        feedbackScreen = screen;
        try {
            // Only create runs; it throws at the check, leaving the binding and content view in
            // place but nothing initViews would add.
            screen.create();
            fail("the signature check let a build signed otherwise through");
        } catch (RuntimeException expected) {
            // the check stays in force
        }
        FeedBackActivity activity = screen.get();
        SearchListBinding views = (SearchListBinding) activity.binding;
        // emptyText is the view the send helper clicks; both it and frame route to the activity's
        // own onClick.
        views.emptyText.setOnClickListener(activity);
        views.frame.setOnClickListener(activity);
        activity.feedbackAdapter = new FeedbackAdapter();
        // Five reasons in a fixed order; position 1 is bad_experience, which the reason test taps.
        activity.feedbackAdapter.setNewData(new ArrayList<>(Arrays.asList(activity.getString(R.string.no_need_scan),
                activity.getString(R.string.bad_experience), activity.getString(R.string.unauthorized_access),
                activity.getString(R.string.feedback_other), activity.getString(R.string.unable_to_connet))));
        views.secondRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        views.secondRecyclerView.setAdapter(activity.feedbackAdapter);
        // Reason taps go through the activity's SelectListener, which fills the adapter's
        // selectedItems.
        activity.feedbackAdapter.listener = new FeedBackActivity.SelectListener(activity);
        // The image adapter holds the picked picture uris that the screen reads when it sends.
        activity.imgAdapter = new FeedBackImgAdapter(new SwipeRefreshListener(activity));
        views.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        views.recyclerView.setAdapter(activity.imgAdapter);
        return activity;
    }

    /**
     * Like startedOf but matches implicit intents by action; it consumes and loses the ones it
     * passes.
     */
    private static Intent startedFor(Activity from, String action) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (action.equals(next.getAction())) {
                return next;
            }
        }
        throw new AssertionError("nothing started for " + action);
    }

    /**
     * Clicks the send view and returns the next started intent other than permission requests, or
     * null when nothing was started, meaning the feedback was refused.
     */
    private static Intent sent(FeedBackActivity activity) {
        click(((SearchListBinding) activity.binding).emptyText);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // the home screen below may ask for the notification permission again meanwhile
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Measures and lays out the reason list at 1080 by 1920 so its rows exist; before layout,
     * findViewHolderForAdapterPosition returns null. It then returns the text view of the row at
     * that position.
     */
    private static View reasonRow(FeedBackActivity activity, int position) {
        RecyclerView list = ((SearchListBinding) activity.binding).secondRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_text);
    }

    @Test
    public void feedbackOfFewerThanSixCharactersAndNoReasonIsNotSent() {
        FeedBackActivity activity = feedbackFromHome();
        // Empty text with no reason selected starts nothing.
        assertNull(sent(activity));
        ((SearchListBinding) activity.binding).searchInput.setText("short");
        assertNull(sent(activity));
    }

    @Test
    public void aTappedReasonIsSentWithTheTextTheDeviceFactsAndTheLog() {
        FeedBackActivity activity = feedbackFromHome();
        // Taps the bad_experience row, index 1 of the reasons set up above.
        click(reasonRow(activity, 1));
        // Exactly that one reason is selected.
        assertEquals(Arrays.asList(activity.getString(R.string.bad_experience)), activity.feedbackAdapter.selectedItems);

        Intent email = sent(activity);
        // The extra keys are built at run time by d_2.q; the body must hold the chosen reason, the
        // device model and the OS release.
        String body = email.getStringExtra(androidx.window.layout.d_2.q("D24Xcj5pEy4hbj9lPXRIZR90AWFeVBVYVA==", "kK6hl5wW"));
        assertTrue(body, body.contains(activity.getString(R.string.bad_experience)));
        assertTrue(body, body.contains(Build.MODEL));
        assertTrue(body, body.contains(Build.VERSION.RELEASE));
        // A second extra read by a run-time key must equal the submit_feedback string.
        assertEquals(activity.getString(R.string.submit_feedback),
                email.getStringExtra(androidx.window.layout.d_2.q("WW4schhpDy4mbiJlJ3R2ZQl0QWFnUxtCB0UAVA==", "Le8HwkZw")));
        ArrayList<Uri> attached = email.getParcelableArrayListExtra(
                androidx.window.layout.d_2.q("Dm5WchlpXS4bbiJlOnRDZT90AWFhUx1SA0FN", "3PCLFvcD"));
        // With no picture picked there is one attachment.
        assertEquals(1, attached.size());
        // The flag lets onResume tell a return from the mail app apart from other resumes.
        assertTrue(activity.pendingResume);
    }

    @Test
    public void picturesFromTheGalleryAndTheCameraAreAttachedToTheFeedback() {
        FeedBackActivity activity = feedbackFromHome();
        // each launcher as the screen's buttons launch it, and the answer of the app it opened
        Uri picked = Uri.parse("content://media/external/images/1");
        // Launches the picker as the screen's button does; the started intent carries
        // ACTION_GET_CONTENT.
        activity.pickImageLauncher.launch("image/*");
        // Answers the picker with RESULT_OK and the chosen uri as the result data.
        shadowOf(activity).receiveResult(startedFor(activity, Intent.ACTION_GET_CONTENT), Activity.RESULT_OK,
                new Intent().setData(picked));
        Uri photo = Uri.parse("content://camera/photo/2");
        // imageUri holds the camera target until the capture result arrives; the capture answer
        // itself carries no data.
        activity.imageUri = photo;
        activity.takePhotoLauncher.launch(photo);
        shadowOf(activity).receiveResult(startedFor(activity, android.provider.MediaStore.ACTION_IMAGE_CAPTURE),
                Activity.RESULT_OK, null);
        // Queued results are delivered as the activity starts, which runs both callbacks, adds the
        // uris and clears imageUri.
        feedbackScreen.start();
        assertNull(activity.imageUri);
        // The gallery picture comes first, then the photo, in the order the results were received.
        assertEquals(Arrays.asList(picked, photo), activity.imgAdapter.getImageUris());
        // The picture strip becomes visible once it has images.
        assertEquals(View.VISIBLE, ((SearchListBinding) activity.binding).recyclerView.getVisibility());

        ((SearchListBinding) activity.binding).searchInput.setText("the QR code never scans");
        Intent email = sent(activity);
        ArrayList<Uri> attached = email.getParcelableArrayListExtra(
                androidx.window.layout.d_2.q("Dm5WchlpXS4bbiJlOnRDZT90AWFhUx1SA0FN", "3PCLFvcD"));
        // Three attachments: the two pictures plus the one present when nothing was picked.
        assertEquals(3, attached.size());
        assertTrue(attached.containsAll(Arrays.asList(picked, photo)));
    }

    @Test
    public void onReturnFromTheMailAppTheThanksDialogShowsAndClosingItClosesTheScreen() {
        FeedBackActivity activity = feedbackFromHome();
        ((SearchListBinding) activity.binding).searchInput.setText("the QR code never scans");
        sent(activity);
        // Called directly to act as the return from the mail app; with pendingResume set, the
        // screen shows the thanks dialog and clears the flag.
        activity.onResume();
        FeedbackDialog thanks = (FeedbackDialog) ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        assertFalse(activity.pendingResume);
        // Clicking the dialog's title both closes it and finishes the feedback screen.
        click(((TitleRowBinding) thanks.binding).tvTitle);
        assertFalse(thanks.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBeSpiedOnOfferOfTheHomeScreenTriesItsAdAndShowsTheFailureWhenNoneLoads() {
        MainActivity home = home();
        // as the home screen's back press builds it (that path rests on blank hidden flags)
        ExitBeSpiedOnDialog offer = new ExitBeSpiedOnDialog(home);
        // An empty anonymous listener relies on the interface's default methods, so no exit
        // callback acts here.
        offer.exitListener = new ExitBeSpiedOnDialog.ExitListener() {};
        offer.show();
        // Clicking unlock-once starts the ad attempt behind the connect dialog.
        click(((ExitBeSpiedOnBinding) offer.binding).unlockOnce);
        // Ten seconds of main-looper time lets the ad attempt run its course before the dialog
        // state is read.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        AdLoadingDialog connect = offer.connectDialog;
        assertTrue(connect.isShowing());
        // the ad stand-in loads nothing: the code's own failure content, no guide opened
        assertEquals(View.VISIBLE, connect.binding.failedView.getVisibility());
        assertEquals(View.VISIBLE, connect.binding.retryView.getVisibility());
        // No intent for BeSpiedOnActivity may appear in home's started queue.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertFalse(next.toString(), next.getComponent() != null
                    && next.getComponent().getClassName().equals(BeSpiedOnActivity.class.getName()));
        }
        // The offer records no consent when no ad loaded.
        assertFalse(offer.adConsented);
    }

    @Test
    public void forgotPatternLeadsToTheEmailPageWhoseResetClearsTheAccountsAndUnlocks() throws Exception {
        // An account saved in the USER_2 slot gives the reset something to clear.
        WhatsAccount account = new WhatsAccount();
        account.setUserAccount(WhatsAccount.UserAccount.USER_2);
        account.name = "work";
        WhatsAccountDbHelper.getInstance(app).getAccountDao().saveAccount(account);

        ActivityController<GestureLockCheckingActivity> lockScreen = Robolectric.buildActivity(GestureLockCheckingActivity.class);
        try {
            // Only create runs; the pattern screen's binding exists before the throw.
            lockScreen.create();
            fail("the signature check let a build signed otherwise through");
        } catch (RuntimeException expected) {
            // the check stays in force; "forgot" is tried behind it
        }
        GestureLockCheckingActivity lock = lockScreen.get();
        // Runs LockClickHandler with the argument 2 on the lock screen's title, which is expected
        // to start TalviTraSetEmailActivity.
        new LockClickHandler(lock, 2).onClick(((PatternLockBinding) lock.binding).title);
        Intent verify = startedOf(lock, TalviTraSetEmailActivity.class);

        // The email page sets up fully, without a throw.
        TalviTraSetEmailActivity email = Robolectric.buildActivity(TalviTraSetEmailActivity.class, verify).setup().get();
        TalviTraSetEmailBinding views = (TalviTraSetEmailBinding) email.binding;
        // The reset button must be visible on the page opened from the lock screen.
        assertEquals(View.VISIBLE, views.resetButton.getVisibility());
        click(views.resetButton);
        // The reset button opens a CommonDialog whose right button confirms.
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        click(((CommonDialogBinding) confirm.binding).tvRight);
        // The reset completes asynchronously, so the loop sleeps 20 ms and idles up to 100 times,
        // about two seconds, stopping as soon as the page finishes.
        for (int i = 0; i < 100 && !email.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(email.isFinishing());
        // The page reports RESULT_OK to the lock screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(email).getResultCode());
        // the stored account is gone: its slot reads back fresh
        assertNull(WhatsAccountDbHelper.getInstance(app).getAccountDao()
                .getAccount(WhatsAccount.UserAccount.USER_2.getId()).name);

        // the lock screen hears the answer once it is on screen again
        shadowOf(lock).receiveResult(verify, Activity.RESULT_OK, null);
        // The queued result reaches the lock screen when it starts, and with RESULT_OK the lock
        // screen finishes.
        lockScreen.start();
        assertTrue(lock.isFinishing());
    }

    /**
     * Runs create only, expects the throw, and returns the activity with whatever create bound
     * before it.
     */
    private static <T extends Activity> T behindItsCheck(ActivityController<T> screen) {
        try {
            screen.create();
            fail("the signature check let a build signed otherwise through");
        } catch (RuntimeException expected) {
            // the check stays in force; the screen's views were bound before it
        }
        return screen.get();
    }

    @Test
    public void aPatternDrawnTwiceFromTheSettingsGuideIsStoredAndTheGuideCloses() {
        // the guide as the settings screen's lock row opens it (the settings screen stops at its check)
        ActivityController<TalviTraGuideActivity> guideScreen = Robolectric.buildActivity(TalviTraGuideActivity.class,
                new Intent(app, TalviTraGuideActivity.class));
        TalviTraGuideActivity guide = behindItsCheck(guideScreen);
        // what the guide's "create" button does
        guide.getSettingsLauncher().launch(new Intent(guide, GestureLockSettingActivity.class), null);
        Intent drawIntent = startedOf(guide, GestureLockSettingActivity.class);

        ActivityController<GestureLockSettingActivity> drawScreen = Robolectric.buildActivity(GestureLockSettingActivity.class, drawIntent);
        GestureLockSettingActivity draw = behindItsCheck(drawScreen);
        PatternLockerView cells = ((GestureSettingBinding) draw.binding).patternLockerView;
        // Passes the same four-cell list to the pattern listener twice, together with the locker
        // view.
        draw.getPatternListener().a(cells, Arrays.asList(2, 4, 6, 8));
        draw.getPatternListener().a(cells, Arrays.asList(2, 4, 6, 8));
        // On a run from the start the recovery email's blank (hidden) key already reads a text
        // another part stored under the same blank key, so the screen takes its "email set" path:
        // the pattern is stored in its list form and the screen hands RESULT_OK back.
        assertEquals("[2, 4, 6, 8]", MmkvStore.InstanceHolder.INSTANCE.getString2(androidx.window.layout.d_2.q("", ""), ""));
        // The drawing screen hands RESULT_OK back and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(draw).getResultCode());
        assertTrue(draw.isFinishing());

        // Delivers that answer to the guide, which finishes once it starts again.
        shadowOf(guide).receiveResult(drawIntent, Activity.RESULT_OK, null);
        guideScreen.start();
        assertTrue(guide.isFinishing());
    }
}
