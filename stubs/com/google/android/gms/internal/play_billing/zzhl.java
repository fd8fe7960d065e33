/*
 * Stand-in for Play Billing library internals (not served): a product entry whose zzd() gives its
 * value.
 */
package com.google.android.gms.internal.play_billing;

public class zzhl {
    private final Object value;

    public zzhl(Object value) {
        this.value = value;
    }

    public Object zzd() {
        return value;
    }
}
