package app.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.io.File;

import app.database.ScanDatabaseHelper;
import app.model.ValueHolder;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.activity.whatsweb.LoginState;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Presenter of the web screen and the page's JavaScript interface (registered as {@link #JS_NAME}).
 * The page script hands blobs back as base64 ({@link #onBlobData}), and reports online, login and
 * keyboard states.
 */
public class WebBridge {
    public static final String JS_NAME = "WebBridge";

    /** Text line of the web screen (status shown to the user). */
    public interface Display {
        void showText(String text);
    }

    public final Activity activity;
    public final WebScreenView host;
    public final Context context;
    public final Display display;
    /** MIME types that go to the saved-files screen without an open prompt. */
    public final String[] allowedMimeTypes = {"image/jpeg", "image/png", "image/gif", "image/webp", "video/mp4"};
    public Dialog dialog;
    /** The page (mode) that switched the window to pan on the keyboard, -1 for none. */
    public int pageIndex = -1;
    /** Set while the page runs a script of ours; page-finished handling waits for it. */
    public boolean isBusy;

    public WebBridge(WebScreenView host) {
        this.host = host;
        this.activity = host.getActivity();
        this.context = activity.getApplicationContext();
        this.display = host::showStatus;
    }

    /** Shows the download failure message. */
    public static void showErrorAndReport(WebBridge bridge) {
        bridge.host.postOnUi(() -> bridge.host.showMessageRes(R.string.web_download_failed, false));
    }

    /** Script that reads the blob at url in the page and hands it back as a data: url (base64). */
    public static String blobScript(String url, String id, String name) {
        return "(function(){var x=new XMLHttpRequest();x.open('GET'," + JSONObject.quote(url) + ",true);"
                + "x.responseType='blob';"
                + "x.onload=function(){if(this.status==200){var r=new FileReader();"
                + "r.onloadend=function(){" + JS_NAME + ".onBlobData(" + JSONObject.quote(id) + ","
                + JSONObject.quote(name) + ",r.result);};r.readAsDataURL(this.response);}"
                + "else{" + JS_NAME + ".onBlobError(" + JSONObject.quote(id) + ");}};"
                + "x.onerror=function(){" + JS_NAME + ".onBlobError(" + JSONObject.quote(id) + ");};"
                + "x.send();})();";
    }

    /** Asks the page for the blob's bytes; they arrive in {@link #onBlobData}. */
    public void getBase64FromBlobData(String url, String id, String name) {
        WebView webView = host.getBinding().webView;
        isBusy = true;
        host.postOnUi(() -> webView.evaluateJavascript(blobScript(url, id, name), value -> isBusy = false));
    }

    @JavascriptInterface
    public void onBlobData(String id, String name, String dataUrl) {
        String base64 = dataUrl == null ? "" : dataUrl;
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        saveBlob(id, name, base64).subscribe(new BlobDownloadObserver(this, id, base64, name));
    }

    @JavascriptInterface
    public void onBlobError(String id) {
        AppLog.logInfo("blob " + id);
        showErrorAndReport(this);
    }

    /**
     * Looks up the stored file of this name: an existing row means the file was already saved, and
     * BlobDownloadObserver then offers it instead of saving it again.
     */
    public Observable<ValueHolder<DownloadFileEntity>> saveBlob(String id, String name, String base64) {
        return Observable.fromCallable(() -> {
            ValueHolder<DownloadFileEntity> holder = new ValueHolder<>();
            DownloadFileEntity stored = ScanDatabaseHelper.getInstance(context).getDao().findByName(id);
            if (stored != null && stored.filePath != null && new File(stored.filePath).exists()) {
                holder.value = stored;
            }
            return holder;
        }).subscribeOn(Schedulers.io());
    }

    @JavascriptInterface
    public void onOnlineChanged(boolean online) {
        host.postOnUi(new StateRunnable(this, online, 0));
    }

    @JavascriptInterface
    public void onLoadingChanged(boolean visible) {
        host.postOnUi(new ToggleRunnable(this, visible));
    }

    @JavascriptInterface
    public void onInputFocus(boolean focused, int mode) {
        host.postOnUi(new SoftInputRunnable(this, focused, mode));
    }

    @JavascriptInterface
    public void onLoginState(String state) {
        LoginState loginState;
        try {
            loginState = LoginState.valueOf(state);
        } catch (Exception e) {
            return;
        }
        host.postOnUi(() -> host.updateLoginState(loginState));
    }
}
