package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The activity-recreation bookkeeping of androidx.core (package-private there) that
 * DeferredFieldSetter and LifecycleUnregisterTask post work on: callbacks that follow one
 * activity while it is recreated.
 */
public final class ActivityRestartHelper {
    private ActivityRestartHelper() {
    }

    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /** The activity being followed. */
        public Object trackedObject;

        public LifecycleCallbacks(Activity activity) {
            this.trackedObject = activity;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Once the followed activity is gone, nothing is followed any more.
            if (trackedObject == activity) {
                trackedObject = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
