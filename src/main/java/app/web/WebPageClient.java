package app.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.m_2;
import androidx.window.layout.d_2;

import consent.ConsentManager;

import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;

public class WebPageClient extends WebViewClient {
    public WebScreenView host;

    public boolean reloadOnLoad = false;
    public boolean isSpecialPage = false;
    public final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            AppLog.logInfo(d_2.q("", ""));
            host.reload(host.isWebReady());
        }
    };
    public boolean errorShown = false;

    public WebPageClient(WebScreenView host) {
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (host.hasPermission()) {
            AnalyticsUtils.logEvent(host.getActivity(),
                    d_2.q("", ""),
                    d_2.q("", ""));
            host.setScanEnabled(false);
        }
        if (url.startsWith(d_2.q("", ""))) {
            if (url.contains(d_2.q("", ""))) {
                // Already reported for this page: stop here
                if (errorShown) {
                    return;
                }
                AnalyticsUtils.logEvent(host.getActivity(),
                        d_2.q("", ""),
                        d_2.q("", ""));
                errorShown = true;
            } else {
                errorShown = false;
            }
        } else {
            errorShown = false;
        }

        boolean status = false;
        if (reloadOnLoad) {
            reloadOnLoad = false;
            if (isSpecialPage) {
                status = true;
                host.getActivity().getWindow().getDecorView().postDelayed(retryRunnable, 1000L);
            } else {
                host.reload(host.isWebReady());
            }
        } else if (host.getPresenter().isBusy) {
            return;
        }

        AppLog.logInfo(d_2.q("", "") + url + "  " + host.getPresenter().isBusy);
        if (!host.getPresenter().isBusy) {
            host.refreshPage();
            host.getSettings().apply();
        }
        if (status) {
            host.showStatus(host.getActivity().getString(2131886298));
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        reloadOnLoad = true;
        host.loadUrl(url);
        m_2.g("AW4jYTZlJHQpcj9lNzo=", "kLd0WFjT", new StringBuilder(), url);

        host.showStatus(host.getActivity().getString(2131886309));
        host.getActivity().getWindow().getDecorView().removeCallbacks(retryRunnable);
        isSpecialPage = url != null && url.startsWith(d_2.q("", ""));
        host.setAdVisible(false);
        host.getPresenter().isBusy = false;
        host.refreshPage();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        AppLog.logInfo(d_2.q("", "") + request.getMethod());
        AppLog.logInfo(d_2.q("", "") + error.getErrorCode() + "  " + error.getDescription());
        if (error.getErrorCode() == ERROR_UNKNOWN) {
            return;
        }
        host.setAdVisible(true);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        host.setAdVisible(true);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (ConsentManager.getInstance().delegate.isRestricted(host.getActivity())) {
            AnalyticsUtils.logEvent(
                    host.getActivity(),
                    d_2.q("", ""),
                    d_2.q("", "")
            );
            host.showError();
            return true;
        }
        return super.onRenderProcessGone(view, detail);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppLog.logInfo(d_2.q("", "") + url);
        if (d_2.q("", "").equals(url)) {
            host.showContent();
            return false;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
