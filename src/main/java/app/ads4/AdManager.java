/*
 * Keeps ad state in static fields that the activity callbacks read and reset. adStatus 1 means an
 * ad is ready, and the two pending counters record deferred show requests.
 */
package app.ads4;

import android.content.Context;
import android.support.v4.media.b_2;

import androidx.window.layout.d_2;

import whatsapp.scan.whatscan.util.AppLog;

public class AdManager {

    public static String logTag = d_2.q("", "");

    public static int adStatus = -1;
    public static int pendingShowA = 0;
    public static int pendingShowB = 0;
    public static int shownCount = 0;

    public static boolean isAdReady() {
        return adStatus == 1;
    }

    public static void showAd(Context context, String reason) {
        if (context == null) return;
        // Nothing happens for a null context or while no ad is ready; the log line is written only
        // when the call below returns true.
        if (!isAdReady()) return;

        String decision = d_2.q("", "");
        if (d_2.B(context, decision, reason, b_2.g(decision).append(d_2.q("", "")).append(reason).toString())) {
            AppLog.logDirect(logTag, d_2.q("", "") + decision + d_2.q("", "") + reason);
        }
    }
}
