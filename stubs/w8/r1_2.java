/*
 * Stand-in for Google Mobile Ads internals (not served), under the names the app's merged code
 * gives them: the ad overlay launch parts; no overlay is ever opened, as no ad loads.
 */
package w8;

import android.content.Context;
import android.content.Intent;

/** Starts the overlay activity. */
public class r1_2 {
    public static void q(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
