/*
 * Stand-in for the Google Mobile Ads SDK internals (not served; ad service): only the members the
 * app calls, with no ad service behind them.
 */
package com.google.android.gms.internal.ads;

/** SDK flags; the ad debug logging flag is off. */
public final class zzbdx {
    public static final Flag zza = new Flag(Boolean.FALSE);

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object zze() {
            return value;
        }
    }
}
