/* Stand-in for Play Billing's internal event reporter (also minified as p3.d0_2): keeps the events. */
package playbilling;

import com.google.android.gms.internal.play_billing.zzgh;

public class EventReporterImpl extends p3.d0_2 implements EventReporter {
    public void logEvent(zzgh event) {
        a(event);
    }
}
