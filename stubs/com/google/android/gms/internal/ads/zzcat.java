/*
 * Stand-in for the Google Mobile Ads SDK internals (not served; ad service): only the members the
 * app calls, with no ad service behind them.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

/** SDK logging. */
public final class zzcat {
    public static void zzi(String message) {
        Log.i("Ads", message);
    }

    public static void zzk(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
