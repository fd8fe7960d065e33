package app.web;

import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.window.layout.d_2;

import java.util.WeakHashMap;

import app.binding.WebFeedback;
import q0.k0_2;
import q0.t0_2;
import q0.y0_2;
import whatsapp.scan.whatscan.util.AppLog;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeLauncher host;

    @Override
    public final void onGlobalLayout() {
        HomeLauncher homeLauncher = this.host;
        WebView webView = ((WebFeedback) homeLauncher.binding).webView;
        WeakHashMap<View, t0_2> weakHashMap = k0_2.a;
        y0_2 insets = k0_2.e_2.a(webView);
        if (insets != null) {
            boolean visible = insets.a.o(8);
            AppLog.logInfo(d_2.q("", "") + visible);
            homeLauncher.getWindow().getDecorView().post(new DelayedCheckRunnable(homeLauncher, visible));
        }
    }

    public GlobalLayoutListener(HomeLauncher homeLauncher) {
        this.host = homeLauncher;
    }
}
