/*
 * Stand-in for GSYVideoPlayer's Debuger (com.shuyu:gsyVideoPlayer, not served): a log switch and
 * a log call, the members the app calls.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static boolean enabled = true;

    public static void disable() {
        enabled = false;
    }

    public static void enable() {
        enabled = true;
    }

    public static void printfLog(String message) {
        if (enabled && message != null) {
            Log.i("GSYVideoPlayer", message);
        }
    }
}
