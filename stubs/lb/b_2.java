/*
 * Stand-in for Google Play's AppUpdateManager (minified name the app's code uses). Not served
 * in this build: see support.UpdateManager.
 */
package lb;

import android.app.Activity;
import android.content.IntentSender;

public interface b_2 {
    /** Starts the update flow for a result (startUpdateFlowForResult). */
    boolean d(a_2 info, Activity activity, Object options, int requestCode) throws IntentSender.SendIntentException;
}
