/* Stand-in for Play Billing's internal iterables helper (zzan): zza gives the first item or the default. */
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzan {
    private zzan() {
    }

    public static Object zza(List list, Object defaultValue) {
        return list == null || list.isEmpty() ? defaultValue : list.get(0);
    }
}
