/*
 * A Runnable that, when run, writes a value captured at construction into the holder's
 * trackedObject field, so the assignment can be posted and carried out later.
 */
package app.compat;

public class DeferredFieldSetter implements Runnable {
    public final ActivityRestartHelper.LifecycleCallbacks holder;
    public final Object value;

    public DeferredFieldSetter(ActivityRestartHelper.LifecycleCallbacks holder, Object value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run() {
        holder.trackedObject = value;
    }
}
