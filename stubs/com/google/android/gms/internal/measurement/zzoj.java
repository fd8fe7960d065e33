/*
 * Stand-in for Google Play services measurement's phenotype flag defaults (not served). No flag
 * service runs here: each flag the code reads gives its unset value.
 */
package com.google.android.gms.internal.measurement;

public final class zzoj {
    private zzoj() {
    }

    public static boolean zzr() {
        return false;
    }

    public static Object zzo() {
        return Boolean.FALSE;
    }

    public static boolean zzw() {
        return false;
    }

    public static boolean zzf() {
        return false;
    }

    public static long zzj() {
        return 0L;
    }

    /** The flag value a measurement supplier hands out: unset. */
    public static Boolean zzc() {
        return Boolean.FALSE;
    }
}
