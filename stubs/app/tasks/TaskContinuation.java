/*
 * Stand-in for Google Play services' Tasks Continuation (not served), under the name the app's
 * merged dispatcher uses: runs when a task finishes.
 */
package app.tasks;

public interface TaskContinuation {
    Object then(TaskResult task);
}
