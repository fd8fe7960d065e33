/*
 * Stand-in for the Google Mobile Ads SDK internals (not served; ad service): only the members the
 * app calls, with no ad service behind them.
 */
package com.google.android.gms.internal.ads;

/** SDK debug state: ad debug logging is not enabled. */
public final class zzcas {
    public static boolean zzl() {
        return false;
    }
}
