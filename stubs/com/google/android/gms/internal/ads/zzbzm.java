/*
 * Stand-in for the Google Mobile Ads SDK internals (not served; ad service): the binder-to-client
 * step, with no SDK service behind it.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbzm {
    private zzbzm() {
    }

    public static Object zzb(IBinder binder) {
        return binder;
    }
}
