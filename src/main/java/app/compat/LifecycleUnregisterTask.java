/*
 * A Runnable that unregisters a lifecycle callbacks object from the application when it runs. Both
 * references are captured at construction, so the unregistration can be scheduled and happen later
 * instead of inline.
 */
package app.compat;

import android.app.Application;

public class LifecycleUnregisterTask implements Runnable {
    public final Application application;
    public final ActivityRestartHelper.LifecycleCallbacks callbacks;

    public LifecycleUnregisterTask(Application application, ActivityRestartHelper.LifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
