package threading;

import android.os.StrictMode;

/** The priority and StrictMode policy a worker thread takes before it runs its task. */
public class ThreadPriorityTask {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadPriorityTask(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
