/*
 * Stand-in for lifecycle-runtime-ktx's dispatch queue (its enqueue is private in the served
 * library), under the minified name the app's merged runnable uses: runs a runnable now, or
 * queues it while the queue is paused.
 */
package androidx.lifecycle;

import java.util.ArrayDeque;

public class e_2 {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public boolean paused;

    public void c(Runnable runnable) {
        if (paused) {
            queue.add(runnable);
        } else {
            runnable.run();
        }
    }
}
