package webclient;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.binding.WebPageBinding;
import whatsapp.scan.whatscan.ui.activity.common.CommonWebActivity;

/** Shows CommonWebActivity's load progress, and the page's title when the caller gave none. */
public final class CommonWebChromeClient extends WebChromeClient {
    public final CommonWebActivity activity;

    public CommonWebChromeClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        WebPageBinding binding = (WebPageBinding) activity.binding;
        binding.progressBar.setProgress(newProgress);
        binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (TextUtils.isEmpty(activity.title)) {
            ((WebPageBinding) activity.binding).titleBar.title.setText(title);
        }
    }
}
