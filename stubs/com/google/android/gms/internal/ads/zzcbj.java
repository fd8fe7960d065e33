/*
 * Stand-in for the Google Mobile Ads SDK internals (not served; ad service): only the members the
 * app calls, with no ad service behind them.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.concurrent.Future;

/** Watches a pending SDK task and logs when it fails. */
public final class zzcbj {
    public static void zza(Object pending, String name) {
        if (pending instanceof Future && ((Future<?>) pending).isCancelled()) {
            Log.w("Ads", name + " cancelled");
        }
    }
}
