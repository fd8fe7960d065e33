package webview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

/** The package of the WebView implementation the system currently uses. */
public final class WebViewPackages {

    private WebViewPackages() {
    }

    /** The current WebView package, or null when it can't be told (before API 26, or no WebView). */
    public static PackageInfo getCurrent(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        return WebView.getCurrentWebViewPackage();
    }
}
