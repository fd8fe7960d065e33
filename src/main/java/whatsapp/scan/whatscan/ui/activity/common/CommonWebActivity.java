/*
 * Shows a web page in a WebView, with the page address, the title and a close-on-back flag taken
 * from the launching intent. createBinding inflates the layout and binds the WebView, the title
 * bar and the progress bar. initViews then builds the URL, enables JavaScript, registers
 * WebStatusBridge for page scripts, attaches the WebView and chrome clients, and loads the page.
 * The lifecycle overrides pass pause and resume on to the WebView and tear it down on destroy.
 */
package whatsapp.scan.whatscan.ui.activity.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.m_2;
import androidx.window.layout.d_2;

import app.binding.TitleBarBinding;
import app.binding.WebPageBinding;


import androidx.viewbinding.ViewBinding;

import interceptor.BackInterceptor;

import ui.base.BaseMvpActivity;

import webclient.CommonWebChromeClient;
import webclient.CommonWebClickListener;
import webclient.CommonWebViewClient;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class CommonWebActivity extends BaseMvpActivity implements BackInterceptor {
    public static final int defaultValue = 0;
    /**
     * Set in initViews from a boolean intent extra, and false when that extra is absent.
     */
    public boolean closeOnBack = false;
    public String title = "";

    @Override
    public ViewBinding createBinding(LayoutInflater from) {
        View inflate = from.inflate(R.layout.activity_common_web, null, false);
        // Before each lookup, i holds the id being checked, so when a lookup returns null the
        // exception message ends with that view's resource name. For the progress bar, i is set
        // only after its lookup fails, which gives the same result.
        int i = R.id.ad_consent_webview;
        WebView webView = (WebView) ij.r.d(inflate, R.id.ad_consent_webview);
        if (webView != null) {
            i = R.id.include_title;
            View findViewInChildren = ij.r.d(inflate, R.id.include_title);
            if (findViewInChildren != null) {
                TitleBarBinding bind = TitleBarBinding.bind(findViewInChildren);
                ProgressBar viewInChildren = (ProgressBar) ij.r.d(inflate, R.id.progress_bar);
                if (viewInChildren != null) {
                    return new WebPageBinding((LinearLayout) inflate, webView, bind, viewInChildren);
                }
                i = R.id.progress_bar;
            }
        }
        throw new NullPointerException(d_2.q("", "").concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The address is a string extra, then a fixed piece, then this app's package name, so the
        // loaded URL always ends with the package name.
        String url = "";
        if (getIntent() != null) {
            url = getIntent().getStringExtra(d_2.q("", "")) + d_2.q("", "") + getPackageName();
            closeOnBack = getIntent().getBooleanExtra(d_2.q("", ""), false);
            title = getIntent().getStringExtra(d_2.q("", ""));
        }
        m_2.g("G3IfOg==", "dcAWE0QW", new StringBuilder(), url);
        ((WebPageBinding) binding).titleBar.title.setText(title);
        ((WebPageBinding) binding).titleBar.backButton.setOnClickListener(new CommonWebClickListener(this, 0));
        ((WebPageBinding) binding).webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript, the bridge and both clients are all in place before loadUrl, so the first
        // page load already has them.
        WebStatusBridge webStatusBridge = new WebStatusBridge();
        ((WebPageBinding) binding).webView.addJavascriptInterface(webStatusBridge, d_2.q("", ""));
        ((WebPageBinding) binding).webView.setWebViewClient(new CommonWebViewClient(this));
        ((WebPageBinding) binding).webView.setWebChromeClient(new CommonWebChromeClient(this));
        ((WebPageBinding) binding).webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // The WebView is cleared and destroyed before the base class runs. Any exception from that
        // teardown is caught and printed, so super.onDestroy still runs.
        try {
            if (((WebPageBinding) binding).webView != null) {
                ((WebPageBinding) binding).webView.removeAllViews();
                ((WebPageBinding) binding).webView.setTag(null);
                ((WebPageBinding) binding).webView.clearCache(true);
                ((WebPageBinding) binding).webView.clearHistory();
                ((WebPageBinding) binding).webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item closes the page and reports the event as handled. Every other
        // item goes to the base class.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each callback reaches the WebView after the activity's own callback has run.
        if (((WebPageBinding) binding).webView != null) {
            ((WebPageBinding) binding).webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (((WebPageBinding) binding).webView != null) {
            ((WebPageBinding) binding).webView.onResume();
        }
    }

    @Override
    public boolean allowOpenAd() {
        // Always answers false to the base class hook.
        return false;
    }

    // Bridge exposed to the page's JavaScript
    public class WebStatusBridge {
        /**
         * WebView calls this on its own background thread, not the main thread, when page script
         * uses the name registered in initViews.
         */
        @JavascriptInterface
        public void getStatus(String jsonStatus) {
            m_2.g("HGUAdT10Og==", "z7v9Y5yM", new StringBuilder(), jsonStatus);
        }
    }
}
