/*
 * Stand-in for Google Mobile Ads internals (not served), under the names the app's merged code
 * gives them: the ad overlay launch parts; no overlay is ever opened, as no ad loads.
 */
package com.google.android.gms.internal.ads;

/** Hears a click handled by the overlay itself. */
public interface zzdfd {
    void zzbK();
}
