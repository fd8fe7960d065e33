/*
 * Stand-in for Firebase datatransport's SynchronizationGuard (not served), under the name the
 * app's merged dispatcher uses: work run inside the event store's critical section.
 */
package guard;

public final class SynchronizationGuard {
    private SynchronizationGuard() {
    }

    public interface CriticalSection {
        Object execute();
    }
}
