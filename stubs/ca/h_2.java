/*
 * Stand-in for the Google task completion source (minified name the app's code uses): it
 * keeps the result (b) or the error (a) its task finished with.
 */
package ca;

public class h_2 {
    public Object result;
    public Exception error;
    public boolean complete;

    public void b(Object result) {
        this.result = result;
        complete = true;
    }

    public void a(Exception error) {
        this.error = error;
        complete = true;
    }
}
