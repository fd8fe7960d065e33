/*
 * Stand-in for Google Mobile Ads internals (not served), under the names the app's merged code
 * gives them: the ad overlay launch parts; no overlay is ever opened, as no ad loads.
 */
package v8;

import android.content.Context;

/** Opens an overlay's target; with no ad served there is never one to open. */
public class a_2 {
    public static boolean b(Context context, g launcherInfo, Object request, Object extra) {
        return false;
    }
}
