package app.web;

import static androidx.window.layout.d_2.q;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.tasks.CallbackTask;

import whatsapp.scan.whatscan.ui.dialog.PermissionRequireDialog;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;

public class WebChromeHandler extends WebChromeClient {
    public CustomViewCallback customView;
    public final Activity activity;
    public final WebScreenView owner;

    public WebChromeHandler(WebScreenView owner) {
        this.owner = owner;
        this.activity = (HomeLauncher) owner;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        AppLog.logInfo(q("", "") + message.message());
        return true;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (customView == null) {
            return;
        }
        AppLog.logInfo(q("", ""));
        if (activity instanceof HomeLauncher) {
            HomeLauncher home = (HomeLauncher) activity;
            home.binding.contentView.setVisibility(View.VISIBLE);
            home.binding.fullscreenContainer.setVisibility(View.GONE);
            home.binding.fullscreenContainer.removeAllViews();
            customView = null;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        if (request.getResources()[0].equals(q("", ""))) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, q("", "")) == PackageManager.PERMISSION_DENIED) {
                if (activity instanceof HomeLauncher) {
                    ((HomeLauncher) activity).permissionCheckEnabled = false;
                }

                androidx.core.app.ActivityCompat.requestPermissions(activity,
                        new String[]{q("", "")},
                        107);

                PermissionRequireDialog.lastRequestTime = System.currentTimeMillis();

                AnalyticsUtils.logEvent(activity, q("", ""), q("", ""));
                request.deny();
            } else {
                request.grant(request.getResources());
            }
        } else if (request.getResources()[0].equals(q("", ""))) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, q("", "")) == PackageManager.PERMISSION_DENIED) {

                if (activity instanceof HomeLauncher) {
                    ((HomeLauncher) activity).permissionCheckEnabled = false;
                }

                androidx.core.app.ActivityCompat.requestPermissions(activity,
                        new String[]{q("", "")},
                        108);

                PermissionRequireDialog.lastRequestTime = System.currentTimeMillis();

                AnalyticsUtils.logEvent(activity, q("", ""), q("", ""));
                request.deny();
            } else {
                request.grant(request.getResources());
                AnalyticsUtils.logEvent(activity, q("", ""), q("", ""));
            }
        } else {
            request.deny();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (owner.isWebReady()) return;
        if (newProgress == 100) {
            owner.showStatus(activity.getString(2131886308));
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        AppLog.logInfo(q("", ""));
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = callback;
        if (activity instanceof HomeLauncher) {
            activity.getWindow().getDecorView().post(new CallbackTask(this, view, 5));
        }
    }

    @Override
    public boolean onShowFileChooser(
            WebView webView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        Intent intent = fileChooserParams.createIntent();
        if (intent == null) {
            String[] types = fileChooserParams.getAcceptTypes();
            String type = (types == null || types.length == 0)
                    ? q("", "") : types[0];
            intent = new Intent(q("", ""))
                    .addCategory(q("", ""))
                    .setType(type);
        }
        owner.startFileChooser(filePathCallback, intent);
        owner.getActivity().startActivityForResult(intent, 168);
        return true;
    }
}
