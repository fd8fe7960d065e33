/* Stand-in for Play Billing's internal event factory (minified p3.a0_2). */
package p3;

import com.google.android.gms.internal.play_billing.zzgh;

public final class a0_2 {
    private a0_2() {
    }

    public static zzgh b(int reason, int operation, h_2 result) {
        return new zzgh(reason, operation, result == null ? 0 : result.a);
    }

    public static zzgh c(int operation) {
        return new zzgh(0, operation, 0);
    }
}
