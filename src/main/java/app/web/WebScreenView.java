package app.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.fragment.app.FragmentActivity;

import lifecycle2.FragmentManagerProvider;
import app.binding.WebFeedback;
import app.state.WebState;
import app.ui.popup.WhatsWebExitDialog;

import whatsapp.scan.whatscan.ui.activity.whatsweb.LoginState;

public interface WebScreenView extends FragmentManagerProvider {

    WhatsWebExitDialog getWebState();

    void setTitleVisible(boolean visible);

    void onRetry();

    void setLoadingState(boolean adVisible, boolean evaluateNow);

    WebState getSettings();

    WebFeedback getBinding();

    void showContent();

    void setLoadingShown(boolean visible);

    void showStatus(String status);

    void showMessageRes(int msgRes, boolean isSuccess);

    void postOnUi(Runnable r);

    boolean isWebReady();

    void setLoadingVisible(boolean visible);

    void hideKeyboard();

    void loadUrl(String contents);

    void showLink(String url);

    void refreshPage();

    void updateLoginState(LoginState state);

    void showError();

    void setProgressVisible(boolean visible);

    void setAdVisible(boolean visible);

    void setOnline(boolean connected);

    void openGallery();

    void setResizeOnKeyboard(boolean visible);

    void setOrientation(int percent);

    void startFileChooser(ValueCallback<Uri[]> mUploadMessageArr, Intent intent);

    void reloadPage();

    void pauseWebView();

    WebBridge getPresenter();

    void showQrCode();

    void dismiss();

    void reload();

    /** The page client's retry: reloads unless the page is ready. */
    default void reload(boolean ready) {
    }

    void finishActivity();

    void clearCache();

    FragmentActivity getActivity();

    boolean hasPermission();

    boolean isAdShown();

    void setScanEnabled(boolean visible);
}
