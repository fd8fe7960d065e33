/*
 * Wraps a page with a WebView, a ProgressBar and a nested TitleBarBinding on a LinearLayout root;
 * all four are stored as passed.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import h2.a_2;

public final class WebPageBinding implements a_2 {
    public final LinearLayout root;
    public final WebView webView;
    public final TitleBarBinding titleBar;
    public final ProgressBar progressBar;

    public WebPageBinding(LinearLayout root, WebView webView, TitleBarBinding titleBar, ProgressBar progressBar) {
        this.root = root;
        this.webView = webView;
        this.titleBar = titleBar;
        this.progressBar = progressBar;
    }

    /**
     * Returns the LinearLayout root, not the WebView or the title bar's root.
     */
    @Override
    public View b() {
        return root;
    }
}
