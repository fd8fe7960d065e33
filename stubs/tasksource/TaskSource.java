/*
 * Stand-in for datatransport's SynchronizationGuard (not served), under the name the app's code
 * uses: work run inside the store's critical section.
 */
package tasksource;

public final class TaskSource {
    private TaskSource() {
    }

    public interface Work {
        Object dispose();
    }
}
