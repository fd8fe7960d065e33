/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu:gsyVideoPlayer, not served): turns
 * the activity to landscape for full screen and back to portrait.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationUtils {
    private Activity activity;
    private boolean enabled = true;

    public OrientationUtils(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** Back to portrait; returns the delay (ms) the caller waits before restoring the layout. */
    public int backToProtVideo() {
        if (activity == null || !enabled) {
            return 0;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }

    public void releaseListener() {
        activity = null;
    }
}
