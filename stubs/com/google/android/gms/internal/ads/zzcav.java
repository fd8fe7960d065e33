/*
 * Stand-in for the Google Mobile Ads SDK internals (not served; ad service): only the members the
 * app calls, with no ad service behind them.
 */
package com.google.android.gms.internal.ads;

/** A conversion step of the SDK's client (e.g. binder to interface). */
public interface zzcav {
    Object zza(Object o);
}
