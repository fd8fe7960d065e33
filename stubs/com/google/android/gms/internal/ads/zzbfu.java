/*
 * Stand-in for Google Mobile Ads internals (not served), under the names the app's merged code
 * gives them: the ad overlay launch parts; no overlay is ever opened, as no ad loads.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

/** The settings-manager creator behind a binder: its local interface, if any. */
public final class zzbfu {
    private zzbfu() {
    }

    public static IInterface zzb(IBinder binder) {
        return binder == null ? null
                : binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}
