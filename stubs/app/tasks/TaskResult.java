/*
 * Stand-in for Google Play services' Task (not served), under the name the app's merged
 * dispatcher uses: a finished task's result or error.
 */
package app.tasks;

public class TaskResult {
    private final Object result;
    private final Exception exception;

    public TaskResult(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
