/*
 * Stand-in for Google Play's in-app update manager (AppUpdateManager), which is not served in
 * this build: the update info always says no update is available, so no flow ever starts.
 */
package support;

import android.app.Activity;
import android.content.Context;

import lb.a_2;
import task.UpdateTask;

public class UpdateManager implements lb.b_2 {
    public final Context context;

    public UpdateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The current update info: a finished task holding "no update available". */
    public UpdateTask getUpdateInfo() {
        UpdateTask task = new UpdateTask();
        task.result = new a_2();
        task.complete = true;
        return task;
    }

    /** Install states are never reported: nothing is downloaded. */
    public void registerListener(pb.a_2 listener) {
    }

    /** Completes a downloaded flexible update: there is none. */
    public void completeUpdate() {
    }

    @Override
    public boolean d(a_2 info, Activity activity, Object options, int requestCode) {
        return false;
    }
}
