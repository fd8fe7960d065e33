/*
 * Runs a stored Runnable on every event it observes and ignores the event's string. With a null
 * task, every event does nothing.
 */
package app.billing;

import app.rx.Observer;

/**
 * 收到事件时执行给定的Runnable
 */
public class RunnableObserver extends Observer<String> {

    public final Runnable task;

    public RunnableObserver(Runnable task) {
        this.task = task;
    }

    @Override
    public void onNext(final String s) {
        if (task != null) {
            task.run();
        }
    }
}
