/*
 * Drives the web client's screens through Robolectric as a user would: each test builds the home
 * screen or a target screen, taps views, and checks UI state, view visibility and the next started
 * intent. tap moves the clock forward and drains the main looper, so work a click posts has run
 * before the asserts. setUp clears static singletons and the click timestamp, so no test sees
 * state left by an earlier one. webScreen and accountList stop at the WebView check's dialog and
 * then open the screen it guards directly. Tests that wait on the io-thread store poll with sleep
 * and a looper idle, up to 100 rounds.
 */
package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import app.binding.ActivityWhatsWebFaqBinding;
import app.binding.BrowseModeBinding;
import app.binding.InputBinding;
import app.binding.WhatsWebExitDialogBinding;
import app.database.ScanDatabaseHelper;
import app.settings.ThemeSettings;
import app.ui.popup.BrowseModeDialog;
import app.ui.popup.WhatsWebExitDialog;
import app.ui.popup.WhatsWebStyleDialog;
import app.binding.DialogWhatsWebStyleSettingBinding;
import app.util2.CommonUtils;
import app.web.HomeLauncher;
import app.web.WebBridge;
import whatsapp.scan.whatscan.db.WhatsAccountDbHelper;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.ui.activity.account.WhatsAccountActivity;
import whatsapp.scan.whatscan.ui.activity.multiuser.WhatsWebActivity3;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebActivity1;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebFaqActivity;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebHowToActivity;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebUiState;
import whatsapp.scan.whatscan.ui.activity.whatsweb.LoginState;
import whatsapp.scan.whatscan.ui.dialog.OneInputDialog;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * The web client's jobs, run under the manifest's MyApp from the home screen (MainActivity) as a user
 * would. The home entries to the web screen and the account list first run AppUtils.checkWebView,
 * whose feature name and version are hidden texts: it refuses with its dialog, and the tries go on
 * behind it with the intent the entry starts.
 */
@RunWith(RobolectricTestRunner.class)
public class WebRunJobsTest {

    /**
     * Instance copy of the application for the tests; the static helpers below cannot read it, so
     * they call app() instead.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Static fields outlive a single test in the shared sandbox, so each singleton is set back
        // to null here; without it a test would start with the theme, helper or dialog an earlier
        // test left.
        ThemeSettings.instance = null;
        ThemeSettings.store = null;
        try {
            // AppCompatDelegate keeps its live delegates in a private static collection; clearing
            // it drops delegates of activities from earlier tests, which a later
            // setDefaultNightMode would otherwise also reach.
            java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
            // The account helper's instance field cannot be set directly, so reflection nulls it
            // like the public singletons around it.
            java.lang.reflect.Field helper = WhatsAccountDbHelper.class.getDeclaredField("instance");
            helper.setAccessible(true);
            helper.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test here rather than letting it run on stale state.
            throw new AssertionError(e);
        }
        ScanDatabaseHelper.instance = null;
        OneInputDialog.instance = null;
        // the debounce time of an earlier test's clock
        whatsapp.scan.whatscan.util.Timestamps.lastClickTime = 0;
        MainActivity.pendingNotificationType = null;
    }

    /**
     * Two seconds are added before each click so the debounce sees a fresh tap, since
     * lastClickTime was reset to 0; idling afterwards runs posted work such as dialog shows and
     * activity starts before the caller asserts.
     */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Real-time pause for polling loops: Thread.sleep gives the io thread time to answer, which
     * idling the main looper alone does not.
     */
    static void sleep() {
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * setup() runs create, start, resume and visible, so the home views are laid out and take
     * clicks.
     */
    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The next activity the given one started, skipping the permission pages. */
    private static Intent nextStarted(Activity activity) {
        // Each getNextStartedActivity call takes one intent off the queue; intents with no
        // component, such as the permission pages, are dropped, and null comes back once the queue
        // is empty, so a later call sees only newer starts.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /**
     * Idling after setup runs work that onCreate or onResume posted, before the caller looks at
     * the screen.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A view of the popup window shown last. */
    private static View popupView(int id) {
        // Popup windows are added to the WindowManager itself, not to an activity's views, so the
        // shadow window manager's list is searched; walking it from the end finds the match in the
        // newest window when several hold the same id.
        ShadowWindowManagerImpl windows = Shadow.extract(app().getSystemService(WindowManager.class));
        List<View> views = windows.getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View found = views.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        // Naming the missing id here reads better than a NullPointerException in the caller.
        throw new AssertionError("no popup shows view " + id);
    }

    /**
     * Non-throwing form for polling loops; only whether the id is present matters, so the search
     * order does not.
     */
    private static boolean popupShows(int id) {
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app().getSystemService(WindowManager.class))).getViews()) {
            if (view.findViewById(id) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static counterpart of the app field, used by the static popup helpers.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The home tile is tapped only to show the check's dialog and confirm that nothing starts; the
     * first web screen is then built with the same kind of intent and returned as its HomeLauncher
     * supertype.
     */
    private HomeLauncher webScreen() {
        MainActivity main = home();
        tap(main.findViewById(R.id.whats_web));
        // stop: the WebView check (hidden feature name and version) refuses with its dialog
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // nextStarted skips intents with no component, so this asserts that no screen was started,
        // while implicit intents may have been.
        assertNull(nextStarted(main));
        return open(WhatsWebActivity1.class, new Intent(main, WhatsWebActivity1.class));
    }

    @Test
    public void webEntryOpensTheFirstAccountsScreenThatLoadsThePage() {
        // Fresh state: the page URL was loaded, the bridge is registered under its JS name, and
        // the screen waits on Loading_Ad with the loading view shown.
        HomeLauncher web = webScreen();
        ShadowWebView page = shadowOf(web.binding.webView);
        assertEquals(HomeLauncher.WEB_URL, page.getLastLoadedUrl());
        assertTrue(page.getJavascriptInterface(WebBridge.JS_NAME) instanceof WebBridge);
        assertEquals(WhatsWebUiState.Loading_Ad, web.uiState);
        assertEquals(View.VISIBLE, web.binding.loadingView.root.getVisibility());

        // onPageStarted, called on the WebViewClient as the page would trigger it, is enough to
        // move the state to Success and swap the loading view for the content.
        page.getWebViewClient().onPageStarted(web.binding.webView, HomeLauncher.WEB_URL, null);
        ShadowLooper.idleMainLooper();
        assertEquals(WhatsWebUiState.Success, web.uiState);
        assertEquals(View.VISIBLE, web.binding.contentView.getVisibility());
        assertEquals(View.GONE, web.binding.loadingView.root.getVisibility());
    }

    @Test
    public void keyboardClosedOverThePageShowsItsStatusLine() {
        HomeLauncher web = webScreen();
        // The status line is blanked first, so the assert proves the layout listener wrote the
        // keyboard text rather than finding it there since creation.
        web.binding.statusText.setText("");
        // A global layout pass is dispatched with no keyboard resize, which runs the listener on
        // an unchanged layout.
        web.binding.webView.getViewTreeObserver().dispatchOnGlobalLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(web.getString(R.string.web_status_keyboard), web.binding.statusText.getText().toString());
    }

    @Test
    public void pageErrorShowsTheErrorViewAndRetryLoadsAgain() {
        HomeLauncher web = webScreen();
        WebView webView = web.binding.webView;
        // An SSL error is delivered straight to the WebViewClient; the test checks only that it
        // leads to the Error state and the error view.
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, new android.webkit.SslErrorHandler() { },
                new android.net.http.SslError(android.net.http.SslError.SSL_UNTRUSTED, new android.net.http.SslCertificate("web.example", "test", "20250101", "20300101"), "https://web.example/"));
        assertEquals(WhatsWebUiState.Error, web.uiState);
        assertEquals(View.VISIBLE, web.binding.errorView.root.getVisibility());
        // getLastLoadedUrl was already WEB_URL before the error, so the Loading_Ad state and the
        // hidden error view are what show the retry ran.
        tap(web.binding.errorView.retryButton);
        assertEquals(WhatsWebUiState.Loading_Ad, web.uiState);
        assertEquals(View.GONE, web.binding.errorView.root.getVisibility());
        assertEquals(HomeLauncher.WEB_URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageFileChooserGetsThePickedFileBack() {
        HomeLauncher web = webScreen();
        // A one-slot array lets the lambda store the result, since a lambda can capture only
        // effectively final locals.
        Uri[][] picked = {null};
        ValueCallback<Uri[]> callback = uris -> picked[0] = uris;
        // Hand-built parameters for a single image pick; createIntent returns a GET_CONTENT intent
        // for images.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        WebView webView = web.binding.webView;
        // true tells the WebView that the client keeps the callback and will answer it later.
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, params));

        // The chooser is started for a result with request code 168; receiveResult then returns
        // RESULT_OK with one Uri, which must come back through the callback as the array's first
        // element.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(168, request.requestCode);
        Uri file = Uri.parse("content://media/external/images/1");
        shadowOf(web).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertNotNull(picked[0]);
        assertEquals(file, picked[0][0]);
    }

    @Test
    public void pageVideoGoesFullscreenAndBack() {
        HomeLauncher web = webScreen();
        WebChromeClient chrome = shadowOf(web.binding.webView).getWebChromeClient();
        // Any View serves as the custom view; the callback passed with it does nothing.
        View video = new View(web);
        chrome.onShowCustomView(video, () -> { });
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, web.binding.fullscreenContainer.getVisibility());
        // The custom view must be moved into the fullscreen container while the normal content is
        // hidden.
        assertSame(web.binding.fullscreenContainer, video.getParent());
        assertEquals(View.GONE, web.binding.contentView.getVisibility());

        // Hiding must remove the custom view, collapse the container, show the content again and
        // ask for portrait.
        chrome.onHideCustomView();
        assertEquals(View.GONE, web.binding.fullscreenContainer.getVisibility());
        assertEquals(0, web.binding.fullscreenContainer.getChildCount());
        assertEquals(View.VISIBLE, web.binding.contentView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.getRequestedOrientation());
    }

    @Test
    public void browseModeChosenFromTheMoreMenuTurnsTheScreen() {
        HomeLauncher web = webScreen();
        // The more button opens a popup window, not a dialog, so its entries are found through
        // popupView.
        tap(web.binding.moreButton);
        tap(popupView(R.id.tv_browse_mode));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof BrowseModeDialog);
        BrowseModeBinding mode = ((BrowseModeDialog) shown).binding;
        // Landscape is picked and then confirmed; after that the dialog must be closed and
        // landscape requested.
        tap(mode.tvLandscapeMode);
        tap(mode.tvConfirm);
        assertFalse(shown.isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
    }

    @Test
    public void darkModeFromTheMoreMenuIsApplied() {
        HomeLauncher web = webScreen();
        // After setUp's reset the theme starts light, so the switch to MODE_NIGHT_YES can only
        // come from the menu entry.
        assertFalse(ThemeSettings.getInstance(web).isDarkMode());
        tap(web.binding.moreButton);
        tap(popupView(R.id.tv_dark_mode));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void styleChosenFromTheMoreMenuIsStored() {
        HomeLauncher web = webScreen();
        tap(web.binding.moreButton);
        tap(popupView(R.id.tv_change_whats_web_style));
        WhatsWebStyleDialog style = (WhatsWebStyleDialog) ShadowDialog.getLatestDialog();
        DialogWhatsWebStyleSettingBinding choice = (DialogWhatsWebStyleSettingBinding) style.binding;
        // The test starts from whichever style is stored now and taps the other row. If the app
        // style was stored, the web row is tapped, the flag turns false and the web check shows
        // checked; if not, the app row is tapped, the flag turns true and the web check shows
        // unchecked.
        boolean appMode = CommonUtils.isSettingEnabled();
        // the stored style is the checked one
        assertEquals(appMode ? R.drawable.ic_checked_accent : R.drawable.ic_uncheck_accent,
                shadowOf(choice.ivAppCheck.getDrawable()).getCreatedFromResId());
        tap(appMode ? choice.clWeb : choice.clApp);
        // Choosing a row also closes the dialog.
        assertFalse(style.isShowing());
        assertEquals(!appMode, CommonUtils.isSettingEnabled());
        assertEquals(appMode ? R.drawable.ic_checked_accent : R.drawable.ic_uncheck_accent,
                shadowOf(choice.ivWebCheck.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loginReportedByThePageAsksOnceForNotifications() {
        HomeLauncher web = webScreen();
        // With notifications turned off the login path has something to ask for.
        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        // The login state arrives as a string and must be mapped to LoginState.LOGGED_IN.
        web.presenter.onLoginState("LOGGED_IN");
        ShadowLooper.idleMainLooper();
        assertEquals(LoginState.LOGGED_IN, web.loginState);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // A second report while the prompt is up must not open another dialog; the latest dialog
        // stays the same object.
        web.presenter.onLoginState("LOGGED_IN");
        ShadowLooper.idleMainLooper();
        assertSame(prompt, ShadowDialog.getLatestDialog());
        // Dismissing the prompt must clear notificationPromptShowing.
        prompt.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(web.notificationPromptShowing);
    }

    @Test
    public void backOnTheFirstPageAsksAndLeaves() {
        HomeLauncher web = webScreen();
        // Back on the first page opens the exit dialog instead of finishing.
        web.onBackPressed();
        WhatsWebExitDialog exit = web.exitDialog;
        assertTrue(exit.isShowing());
        // The left choice keeps the activity alive; a second back opens the dialog again and the
        // right choice finishes it.
        tap(((WhatsWebExitDialogBinding) exit.binding).leftText);
        assertFalse(web.isFinishing());
        web.onBackPressed();
        tap(((WhatsWebExitDialogBinding) web.exitDialog.binding).rightText);
        assertTrue(web.isFinishing());
    }

    @Test
    public void switchPopupOpensTheChosenAccountsScreen() {
        HomeLauncher web = webScreen();
        tap(web.binding.accountButton);
        // the store answers on the io thread; its name and SQL are hidden, so it answers the five
        // slots unnamed (no free slot, so no add row)
        List<WhatsAccount> stored = WhatsAccountDbHelper.getInstance(app).getAccountDao().getAllAccounts().blockingFirst();
        // Polls up to 100 times at 30 ms (about 3 s) until the popup's first row is attached.
        for (int i = 0; i < 100 && !popupShows(R.id.account_1); i++) {
            sleep();
            ShadowLooper.idleMainLooper();
        }
        int[] rows = {R.id.account_1, R.id.account_2, R.id.account_3, R.id.account_4, R.id.account_5};
        for (int i = 0; i < rows.length; i++) {
            String name = stored.get(i).name;
            // Each row shows the stored name or, when that is null, a formatted string filled with
            // the slot's id.
            assertEquals(name != null ? name : web.getString(2131886732, String.valueOf(stored.get(i).userAccount.getId())),
                    ((android.widget.TextView) popupView(rows[i]).findViewById(R.id.tv_account_name)).getText().toString());
        }
        // All five slots are taken, so the add row stays hidden.
        assertEquals(View.GONE, popupView(R.id.account_add).getVisibility());
        // Choosing the third row must finish this screen and start WhatsWebActivity3, which comes
        // up bound to USER_3.
        tap(popupView(R.id.account_3));
        assertTrue(web.isFinishing());
        Intent next = nextStarted(web);
        assertEquals(WhatsWebActivity3.class.getName(), next.getComponent().getClassName());
        HomeLauncher third = open(WhatsWebActivity3.class, next);
        assertEquals(WhatsAccount.UserAccount.USER_3, third.getUserAccount());
    }

    /**
     * The account tile passes through the same check; the list is then opened directly.
     */
    private WhatsAccountActivity accountList() {
        MainActivity main = home();
        tap(main.findViewById(R.id.ll_root0));
        // stop: the same WebView check
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        WhatsAccountActivity list = open(WhatsAccountActivity.class, new Intent(main, WhatsAccountActivity.class));
        // the list does not jump to a web screen by itself
        assertNull(nextStarted(list));
        return list;
    }

    private static View row(WhatsAccountActivity list, int position) {
        RecyclerView rows = ((app.binding.AccountListBinding) list.binding).rvAccount;
        // The list is measured and laid out at a fixed 1080×1920, so the row at the position is
        // bound and findViewByPosition can return it.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void accountListRenamesAnAccountAndRefusesAnEmptyName() {
        WhatsAccountActivity list = accountList();
        // Five rows, one for each account the store answers.
        assertEquals(5, list.accountAdapter.getData().size());

        // The row's more icon opens the rename dialog, which the test reaches through
        // OneInputDialog.instance.
        View more = row(list, 0).findViewById(R.id.iv_account_more);
        tap(more);
        OneInputDialog dialog = OneInputDialog.instance;
        assertTrue(dialog.isShowing());
        InputBinding input = dialog.binding;
        input.b.setText("");
        // Confirming an empty name must show view f and keep the dialog open.
        tap(input.e);
        assertEquals(View.VISIBLE, input.f.getVisibility());
        assertTrue(dialog.isShowing());

        input.b.setText("Work");
        tap(input.e);
        // The rename is saved on the io thread and the dialog closes only after that; this polls
        // for up to about 3 s.
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            // the store answers on the io thread
            sleep();
            ShadowLooper.idleMainLooper();
        }
        assertFalse(dialog.isShowing());
        // the row shows the new name (the account table's SQL is hidden, so the database keeps none)
        assertEquals("Work", ((android.widget.TextView) row(list, 0).findViewById(R.id.tv_account_name)).getText().toString());
    }

    @Test
    public void accountRowOpensItsAccountBehindTheWebViewCheck() {
        WhatsAccountActivity list = accountList();
        // Earlier dialogs are cleared, so getLatestDialog reports the one this row tap opens.
        ShadowDialog.reset();
        tap(row(list, 2));
        // The tap records USER_3 as currentAccount before the check stops the start.
        assertEquals(WhatsAccount.UserAccount.USER_3, WhatsAccountActivity.currentAccount);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(list));
        // behind the check: the ad step, then the chosen account's own screen
        WhatsAccount third = list.accountAdapter.getData().get(2);
        // The step behind the check is run by hand: the registry's provider for this list gets
        // showThen with an AccountCallback for the third account, and the next start must be
        // WhatsWebActivity3.
        adcore.ActivityRegistry.provider.get(list).showThen(list, new callbacks.AccountCallback(third, list, 4));
        Intent next = nextStarted(list);
        assertEquals(WhatsWebActivity3.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void howToGuideLeavesForTheWebScreen() {
        // opened as the language screen opens it on a first run with consent
        WhatsWebHowToActivity howTo = open(WhatsWebHowToActivity.class,
                new Intent(app, WhatsWebHowToActivity.class).putExtra(WhatsWebHowToActivity.EXTRA_FINISH_ON_EXIT, true));
        // The screen's title sits in the overlay's accountName view.
        assertEquals("How to use the web client",
                ((android.widget.TextView) ((app.binding.ContainerBinding) howTo.binding).overlay.accountName).getText().toString());
        // stop: both page tags are hidden (blank), so showFragment shows neither the steps nor the guide
        assertTrue(howTo.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));
        assertTrue(howTo.isFinishing());
        Intent next = nextStarted(howTo);
        assertEquals(WhatsWebActivity1.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void howToGuideOverlayShowsAndItsTapLeavesForTheWebScreen() {
        WhatsWebHowToActivity howTo = open(WhatsWebHowToActivity.class,
                new Intent(app, WhatsWebHowToActivity.class).putExtra(WhatsWebHowToActivity.EXTRA_FINISH_ON_EXIT, true));
        // behind the blank page tags, the guide page placed as showFragment places it (the steps
        // page stops: its first tab's HighlightUtil markers are hidden (blank) and never end a loop)
        whatsapp.scan.whatscan.util.FragmentUtils.replaceFragment(howTo.getSupportFragmentManager(),
                ((app.binding.ContainerBinding) howTo.binding).frame.getId(), howTo.guideFragment, "guide");
        ((app.binding.ContainerBinding) howTo.binding).overlay.avatar.setVisibility(View.VISIBLE);
        // The first idle runs posted work; the one-second idle then runs work posted with a delay,
        // before the guide view is read.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        com.binioter.guideview.c_2 guide = howTo.guideFragment.guideView;
        assertTrue(guide != null && guide.b());
        // a tap on the dimmed layer closes the guide and the how-to, and the web screen opens
        android.view.ViewGroup decor = (android.view.ViewGroup) howTo.getWindow().getDecorView();
        // The topmost child of the decor view is the one clicked.
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        assertFalse(guide.b());
        assertTrue(howTo.isFinishing());
        assertEquals(WhatsWebActivity1.class.getName(), nextStarted(howTo).getComponent().getClassName());
    }

    @Test
    public void faqFromTheHomeMenuOpensAndAnswers() {
        MainActivity main = home();
        // The FAQ entry in the home navigation must start WhatsWebFaqActivity by an explicit
        // intent, and the screen is then built from that same intent.
        tap(main.findViewById(R.id.main_nav_faq_app));
        Intent next = nextStarted(main);
        assertEquals(WhatsWebFaqActivity.class.getName(), next.getComponent().getClassName());
        WhatsWebFaqActivity faq = open(WhatsWebFaqActivity.class, next);
        ActivityWhatsWebFaqBinding binding = (ActivityWhatsWebFaqBinding) faq.binding;
        // A tap on the second question must open its first answer line.
        tap(binding.clFaq2);
        assertEquals(View.VISIBLE, binding.tvFaq2Content1.getVisibility());
    }
}
