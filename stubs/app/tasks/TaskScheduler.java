/*
 * Stand-in for datatransport's Uploader (not served), under the name the app's code uses: it
 * holds the client health metrics store that an upload resets.
 */
package app.tasks;

public class TaskScheduler {
    public final Store store;

    public TaskScheduler(Store store) {
        this.store = store;
    }

    public interface Store {
        void reset();
    }
}
