/*
 * Stand-in for Firebase datatransport's TransportContext (not served), under the name the app's
 * merged tasks use: the backend and priority events are sent with.
 */
package transport;

import com.google.android.datatransport.Priority;

public class TransportContext {
    public final String backendName;
    public final int priority;

    public TransportContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public Priority getPriority() {
        return Priority.values()[priority];
    }

    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, priority.ordinal());
    }
}
