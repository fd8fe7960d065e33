/*
 * Shows the web client of one account slot in a WebView, behind a loading cover that a page
 * callback or a 15-second timeout removes. onCreate builds the binding, the presenter and the web
 * state, sets up the WebView and its clients, and then calls startLoading. The page clients,
 * popups and dialogs reach the screen through the WebScreenView methods, and updateUiState is the
 * one place where the cover, the error view and the page are switched. The state is shared through
 * plain fields (uiState, waitingForLoad, permissionCheckEnabled, the file chooser callback), and
 * these are only read and written on the main thread.
 */
package app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.window.layout.d_2;

import java.util.Collections;
import java.util.List;

import app.binding.WebFeedback;
import app.rx.Observer;
import app.rx.RxSchedulers;
import app.settings.ThemeSettings;
import app.state.WebState;
import app.ui.popup.AccountSwitchPopup;
import app.ui.popup.BrowseModeDialog;
import dialog.NotificationPromptDialog;
import app.ui.popup.WhatsWebExitDialog;
import app.ui.popup.WhatsWebMorePopup;
import app.ui.popup.WhatsWebStyleDialog;
import whatsapp.scan.whatscan.db.WhatsAccountDbHelper;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.ui.activity.whatsweb.LoginState;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebActivity1;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebUiState;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.ToastUtil;

/**
 * The in-app web client screen of one account slot (WhatsWebActivity1-5 extend it; 2-5 run in
 * their own processes, so each has its own WebView data directory). It is its own WebScreenView:
 * the page clients and the popups call back through that interface.
 */
public class HomeLauncher extends FragmentActivity implements WebScreenView {
    public static final String TAG = "HomeLauncher";
    /** The web client's address: not in this tree (hidden); loaded as it is. */
    public static final String WEB_URL = "";
    /**
     * The message the load timeout is posted under, so updateUiState and onDestroy can withdraw
     * it.
     */
    public static final int MSG_LOAD_TIMEOUT = 103;
    public static final long LOAD_TIMEOUT_MS = 15000L;

    /** Notification type that opened the screen, and the one waiting for the page to be ready. */
    public static String notificationType;
    public static String pendingNotificationType;

    public WebFeedback binding;
    public WebBridge presenter;
    public WebState webState;
    public WhatsWebUiState uiState = WhatsWebUiState.Loading_Ad;
    public long adStartTime;
    public long loadStartTime;
    public boolean waitingForLoad;
    public boolean permissionCheckEnabled = true;
    public boolean notificationPromptShowing;
    public boolean online;
    public boolean scanEnabled = true;
    public String currentUrl;
    public LoginState loginState = LoginState.LOGGED_OUT;
    public ValueCallback<Uri[]> fileChooserCallback;
    public WhatsWebExitDialog exitDialog;
    public ActivityResultLauncher<Intent> accountLauncher;
    /** The saved-files guide while it is shown. */
    public com.binioter.guideview.c_2 guide;
    /** A dialog fragment the screen shows later (SwitchRunnable), under its tag. */
    public app.dialog.BaseDialogFragment<?> dialog;
    public String dialogTag;

    /**
     * The handler runs on the main looper, so the timeout touches the views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == MSG_LOAD_TIMEOUT) {
            // the loading cover never waits longer than the timeout
            updateUiState(WhatsWebUiState.Success);
            return true;
        }
        return false;
    });

    /** Opens the first account's web screen. */
    public static void launch(Context context) {
        // The first account's activity, whatever screen the call comes from.
        Intent intent = new Intent(context, WhatsWebActivity1.class);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-activity context, such as a service or the
            // application, needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the web screen after the how-to guide. */
    public static void startHome(Context context) {
        launch(context);
    }

    /** Account 1's entry (main process); see isMainInstance for 2-5. */
    public boolean isSecondaryEntry() {
        return false;
    }

    /** False for the accounts that run in their own process (2-5). */
    public boolean isMainInstance() {
        return true;
    }

    /** The account slot this screen serves: the slot whose activity class this is. */
    public WhatsAccount.UserAccount getUserAccount() {
        // Each slot is checked against the running subclass; for example, WhatsWebActivity3
        // matches the slot whose activity class AccountUtil gives as WhatsWebActivity3.
        for (WhatsAccount.UserAccount account : WhatsAccount.UserAccount.values()) {
            if (app.account.AccountUtil.INSTANCE.activityClassFor(account) == getClass()) {
                return account;
            }
        }
        // A class that no slot maps to, such as HomeLauncher itself, falls back to the first slot.
        return WhatsAccount.UserAccount.USER_1;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding comes first because the presenter, the web state and every view reference
        // below depend on it.
        binding = WebFeedback.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);
        presenter = new WebBridge(this);
        webState = new WebState(binding);
        // The callback is empty: returning from the account screen needs no handling here.
        accountLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        applyOrientation();

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        binding.webView.setWebViewClient(new WebPageClient(this));
        binding.webView.setWebChromeClient(new WebChromeHandler(this));
        binding.webView.setDownloadListener(new WebDownloadListener(this, binding.webView));
        // The bridge is registered before the first load, so the page can find it from its first
        // script on.
        binding.webView.addJavascriptInterface(presenter, WebBridge.JS_NAME);
        binding.webView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.moreButton.setOnClickListener(v -> new WhatsWebMorePopup(this).showAsDropDown(v));
        binding.accountButton.setOnClickListener(v -> showAccountSwitch(v));
        binding.errorView.retryButton.setOnClickListener(v -> onRetry());
        binding.titleText.setText(getString(2131886732, String.valueOf(getUserAccount().getId())));

        webState.apply();
        // Loading starts last, once the settings, the clients and the bridge are all in place.
        startLoading();
    }

    public void startLoading() {
        // Both start times are set to the same instant.
        loadStartTime = System.currentTimeMillis();
        adStartTime = loadStartTime;
        waitingForLoad = true;
        updateUiState(WhatsWebUiState.Loading_Ad);
        // If no page callback lifts the cover within 15000 ms, the handler shows the page anyway.
        handler.sendEmptyMessageDelayed(MSG_LOAD_TIMEOUT, LOAD_TIMEOUT_MS);
        binding.webView.loadUrl(WEB_URL);
    }

    /** Shows the view of the state: loading cover, error view, or the page. */
    public void updateUiState(WhatsWebUiState state) {
        uiState = state;
        // The loading cover and the error view are GONE outside their own states.
        binding.loadingView.root.setVisibility(state == WhatsWebUiState.Loading_Ad ? View.VISIBLE : View.GONE);
        binding.errorView.root.setVisibility(state == WhatsWebUiState.Error ? View.VISIBLE : View.GONE);
        // Outside Success the page is INVISIBLE, not GONE, so the WebView keeps its place and size
        // in the layout while it loads.
        binding.contentView.setVisibility(state == WhatsWebUiState.Success ? View.VISIBLE : View.INVISIBLE);
        if (state != WhatsWebUiState.Loading_Ad) {
            // Any state other than loading cancels a pending timeout; for example, showContent at
            // 4 s leaves nothing to fire at 15 s.
            handler.removeMessages(MSG_LOAD_TIMEOUT);
        }
    }

    /** The switch popup over the stored accounts, as the account list reads them. */
    public void showAccountSwitch(View anchor) {
        // The accounts are read through RxSchedulers, and the popup is only built once the list
        // arrives.
        RxSchedulers.applySchedulers(WhatsAccountDbHelper.getInstance(this)
                        .getAccountDao()
                        .getAllAccounts())
                .subscribe(new Observer<List<WhatsAccount>>() {
                    @Override
                    public void onNext(List<WhatsAccount> accounts) {
                        // The popup anchors to the tapped view and starts the chosen account
                        // through accountLauncher.
                        new AccountSwitchPopup(HomeLauncher.this, accounts, false, accountLauncher).showAsDropDown(anchor);
                    }
                });
    }

    /** The stored browse mode (landscape or portrait) applied to the window. */
    public void applyOrientation() {
        // An unset value reads as false, which means portrait.
        boolean landscape = MmkvStore.InstanceHolder.INSTANCE.getBoolean2(d_2.q("", ""), false);
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        // Web history is used up first, so the exit dialog only appears when the page cannot go
        // back.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        exitDialog = new WhatsWebExitDialog(this);
        // The dialog is kept in exitDialog, so getWebState can return it later.
        exitDialog.listener = new HomeLauncher$ViewCallback(this);
        exitDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 168 is answered, and only while the page still waits for a file.
        if (requestCode == 168 && fileChooserCallback != null) {
            Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
            // A cancel or an empty result gives null, which tells the page that no file was
            // picked.
            fileChooserCallback.onReceiveValue(picked == null ? null : new Uri[]{picked});
            // The callback is cleared so a later chooser starts fresh.
            fileChooserCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 107 || requestCode == 108) {
            // Requests 107 and 108 re-enable the permission check whether or not they were
            // granted.
            permissionCheckEnabled = true;
            // A first result of 0 is PERMISSION_GRANTED.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // the page asks again and is granted now
                binding.webView.reload();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed first, so a late timeout cannot update the views of a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        binding.webView.destroy();
        super.onDestroy();
    }

    // ---- WebScreenView, as its callers use it ----

    @Override
    public WhatsWebExitDialog getWebState() {
        return exitDialog;
    }

    @Override
    public void setTitleVisible(boolean visible) {
        binding.titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRetry() {
        startLoading();
    }

    /** Dark-mode switch of the more popup: the argument is the new dark state. */
    @Override
    public void setLoadingState(boolean dark, boolean evaluateNow) {
        // The mode is stored as 2 for dark and 1 for light.
        ThemeSettings.getInstance(this).setNightMode(dark ? 2 : 1);
        if (evaluateNow) {
            // Without recreate the new mode waits until the screen is next created.
            recreate();
        }
    }

    @Override
    public WebState getSettings() {
        return webState;
    }

    @Override
    public WebFeedback getBinding() {
        return binding;
    }

    @Override
    public void showContent() {
        updateUiState(WhatsWebUiState.Success);
    }

    @Override
    public void setLoadingShown(boolean visible) {
        binding.loadingView.progressView.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStatus(String status) {
        AppLog.logInfo(status);
        binding.statusText.setText(status);
    }

    @Override
    public void showMessageRes(int msgRes, boolean isSuccess) {
        if (isSuccess) {
            // The success flag picks the toast style for the same message.
            ToastUtil.showSuccessToast(this, getString(msgRes));
        } else {
            ToastUtil.showWarningToast(this, getString(msgRes));
        }
    }

    @Override
    public void postOnUi(Runnable r) {
        runOnUiThread(r);
    }

    @Override
    public boolean isWebReady() {
        return uiState == WhatsWebUiState.Success;
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Hiding the cover counts as a successful load, which also cancels the timeout.
        updateUiState(visible ? WhatsWebUiState.Loading_Ad : WhatsWebUiState.Success);
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.webView.getWindowToken(), 0);
        }
    }

    /** Called by the page client when a page starts: remembers its address (it is already loading). */
    @Override
    public void loadUrl(String contents) {
        currentUrl = contents;
    }

    @Override
    public void showLink(String url) {
        binding.webView.loadUrl(url);
    }

    @Override
    public void refreshPage() {
        // Nothing is posted once the screen no longer waits for a load.
        if (waitingForLoad) {
            postOnUi(new StateRunnable(this, false, 1));
        }
    }

    @Override
    public void updateLoginState(LoginState state) {
        loginState = state;
        // notificationPromptShowing is set before the dialog opens, so further LOGGED_IN updates
        // do not stack a second prompt.
        if (state == LoginState.LOGGED_IN && !notificationPromptShowing
                && !androidx.core.app.NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            notificationPromptShowing = true;
            NotificationPromptDialog.show(this, new NotificationCallback(new HomeLauncher$Owner(this)));
        }
    }

    @Override
    public void showError() {
        updateUiState(WhatsWebUiState.Error);
    }

    /** App/web style switch of the style dialog: true = app style, false = the page as it is. */
    @Override
    public void setProgressVisible(boolean appMode) {
        // the key CommonUtils.isSettingEnabled reads the mode under
        MmkvStore.Holder.instance.putBoolean(d_2.q("PVAsVxlBI1MXVw5CDEk1XyZQI18jVAlMRQ==", "jUUs2G0i"), appMode);
        // The reload lets the page come back under the mode that was just stored.
        binding.webView.reload();
    }

    /** Page or certificate error: the page gives way to the error view. */
    @Override
    public void setAdVisible(boolean visible) {
        // An error only replaces a page that is not yet shown; for example, a certificate error
        // after showContent leaves the page visible.
        if (visible && !isWebReady()) {
            updateUiState(WhatsWebUiState.Error);
        }
    }

    @Override
    public void setOnline(boolean connected) {
        online = connected;
    }

    /** After the first download: the saved-files guide. */
    @Override
    public void openGallery() {
        MmkvStore.InstanceHolder.INSTANCE.putBoolean2(d_2.q("", ""), false);
        // The component gets the built guide, so it can reach it from inside.
        SavedFilesGuide component = new SavedFilesGuide();
        guide = new com.binioter.guideview.GuideBuilder().h(binding.accountButton).c(150)
                .g(new GuideDismissListener(this)).a(component).b();
        component.guide = guide;
        guide.d(this);
    }

    public void onGuideDismissed() {
        // The reference is dropped, so the dismissed guide is not kept alive.
        guide = null;
    }

    /** A tap on the guide's highlighted view does what the view does. */
    public void onGuideClicked() {
        binding.accountButton.performClick();
    }

    @Override
    public void setResizeOnKeyboard(boolean visible) {
        binding.statusText.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setOrientation(int percent) {
        // The argument is ignored, and the stored browse mode is applied again.
        applyOrientation();
    }

    @Override
    public void startFileChooser(ValueCallback<Uri[]> callback, Intent intent) {
        // A chooser still waiting gets null first, so the page is never left with a callback that
        // is not answered.
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
        }
        fileChooserCallback = callback;
    }

    @Override
    public void reloadPage() {
        binding.webView.reload();
    }

    @Override
    public void pauseWebView() {
        binding.webView.onPause();
    }

    @Override
    public WebBridge getPresenter() {
        return presenter;
    }

    @Override
    public void showQrCode() {
        updateUiState(WhatsWebUiState.Success);
    }

    @Override
    public void dismiss() {
        finish();
    }

    /** Browse-mode entry of the more popup. */
    @Override
    public void reload() {
        new BrowseModeDialog(this).show();
    }

    @Override
    public void reload(boolean ready) {
        // A page already marked ready is not reloaded.
        if (!ready) {
            binding.webView.reload();
        }
    }

    /** Style entry of the more popup. */
    @Override
    public void finishActivity() {
        new WhatsWebStyleDialog(this).show();
    }

    @Override
    public void clearCache() {
        binding.webView.clearCache(true);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public FragmentActivity getHostActivity() {
        return this;
    }

    @Override
    public boolean hasPermission() {
        // This is false only while a permission request is in flight; its result sets it back to
        // true.
        return permissionCheckEnabled;
    }

    @Override
    public boolean isAdShown() {
        return false;
    }

    @Override
    public void setScanEnabled(boolean visible) {
        scanEnabled = visible;
    }
}
