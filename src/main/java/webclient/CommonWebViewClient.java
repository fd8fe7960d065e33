package webclient;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.WebPageBinding;
import whatsapp.scan.whatscan.ui.activity.common.CommonWebActivity;

/** Keeps the page's links in CommonWebActivity's WebView and shows the progress bar while a page loads. */
public final class CommonWebViewClient extends WebViewClient {
    public final CommonWebActivity activity;

    public CommonWebViewClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ((WebPageBinding) activity.binding).progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ((WebPageBinding) activity.binding).progressBar.setVisibility(View.GONE);
    }
}
