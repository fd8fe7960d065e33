/*
 * Stand-in for the Google task completion source (minified name the app's code uses): it
 * finishes its task with a result (b) or an error (a).
 */
package ca;

public class h_2 {
    public final g task = new g();

    public void b(Object result) {
        task.result = result;
        task.complete = true;
    }

    public void a(Exception error) {
        task.exception = error;
        task.complete = true;
    }
}
