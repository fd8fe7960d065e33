/* Stand-in for Play Billing's internal event factory, as the purchase launcher names it. */
package playbilling;

import com.google.android.gms.internal.play_billing.zzgh;

public final class LoggingEventFactory {
    private LoggingEventFactory() {
    }

    public static zzgh createEvent(int reason, int operation, BillingResult result) {
        return p3.a0_2.b(reason, operation, result);
    }
}
