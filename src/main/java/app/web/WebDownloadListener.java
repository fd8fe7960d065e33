package app.web;

import static androidx.window.layout.d_2.q;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import config.RemoteConfig;

import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.FileUtils;
import whatsapp.scan.whatscan.util.ToastUtil;

public class WebDownloadListener implements DownloadListener {
    public final Context context;
    public final WebView webView;
    public WebScreenView owner;

    public WebDownloadListener(WebScreenView owner, WebView webView) {
        this.context = (HomeLauncher) owner;
        this.webView = webView;
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {

        AppLog.logInfo(q("", ""));
        AppLog.logInfo(q("", "") + url);
        AppLog.logInfo(q("", "") + userAgent);
        AppLog.logInfo(q("", "") + contentDisposition);
        AppLog.logInfo(q("", "") + mimetype);
        AppLog.logInfo(q("", "") + contentLength);
        AppLog.logInfo(q("", ""));

        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        if (null != url) {
            try {
                if (url.startsWith(q("", ""))) {
                    owner.showStatus(owner.getActivity().getString(2131886305, url, mimetype, fileName));
                    return;
                }
                if (url.startsWith(q("", ""))) {
                    if (url.contains(q("", ""))) {
                        String strSwithcConfig = RemoteConfig.getInstance().getString(owner.getActivity(), q("", ""), q("", ""));
                        if (!(Boolean.parseBoolean(TextUtils.isEmpty(strSwithcConfig) ? q("", "") : strSwithcConfig))) {
                            return;
                        }
                        WebBridge task = owner.getPresenter();
                        if (task != null) {
                            String type = FileUtils.getTypeFromPrefix(mimetype);
                            if (TextUtils.isEmpty(type)) {
                                return;
                            }
                            String name = System.currentTimeMillis() + type;
                            task.getBase64FromBlobData(url, name, name);
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                ToastUtil.showWarningToast(context, q("", ""));
                AppLog.logError(q("", ""), e);
            }

            Intent intent = new Intent();
            intent.setAction(q("", ""));
            intent.setData(Uri.parse(url));
            if (this.owner.getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                this.owner.getActivity().startActivity(intent);
            }
        }
    }
}
