package app.web;

import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.window.layout.d_2;

import java.util.WeakHashMap;

import app.binding.WebFeedback;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import whatsapp.scan.whatscan.util.AppLog;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeLauncher host;

    @Override
    public final void onGlobalLayout() {
        HomeLauncher homeLauncher = this.host;
        WebView webView = ((WebFeedback) homeLauncher.binding).webView;
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(webView);
        if (insets != null) {
            boolean visible = insets.isVisible(WindowInsetsCompat.Type.ime());
            AppLog.logInfo(d_2.q("", "") + visible);
            homeLauncher.getWindow().getDecorView().post(new DelayedCheckRunnable(homeLauncher, visible));
        }
    }

    public GlobalLayoutListener(HomeLauncher homeLauncher) {
        this.host = homeLauncher;
    }
}
