package subprocess;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.ProcessUtil;

/**
 * Start of a process other than the main one (each extra web-client account runs in its own
 * process): its WebView gets a data directory of its own, as Android requires for WebViews in
 * several processes.
 */
public final class SubProcessInitializer {
    private SubProcessInitializer() {
    }

    public static void init(Context context) {
        String processName = ProcessUtil.getProcessName(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && processName != null) {
            try {
                WebView.setDataDirectorySuffix(processName.substring(processName.lastIndexOf(':') + 1));
            } catch (Exception e) {
                AppLog.logError(e.getMessage(), e);
            }
        }
    }
}
