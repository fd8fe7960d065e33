/* Stand-in for Play Billing's internal event logger (minified p3.d0_2): keeps the events. */
package p3;

import com.google.android.gms.internal.play_billing.zzgh;

import java.util.ArrayList;
import java.util.List;

public class d0_2 {
    public final List<zzgh> events = new ArrayList<>();

    /** Logs a failure event. */
    public void a(zzgh event) {
        events.add(event);
    }

    /** Logs a success event. */
    public void b(zzgh event) {
        events.add(event);
    }
}
