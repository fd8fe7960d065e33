/*
 * Stand-in for GSYVideoPlayer's CommonUtil (com.shuyu:gsyVideoPlayer, not served): finds the
 * activity behind a context and hides the navigation keys.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Walks a context's wrapper chain down to its activity, and hideNavKey sets the navigation-hiding
 * immersive flags on that activity's window.
 */
public class CommonUtil {
    public static Activity scanForActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    public static void hideNavKey(Context context) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
