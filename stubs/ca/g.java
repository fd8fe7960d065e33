/*
 * Stand-in for Google Play core's Task (minified name the app's code uses). Listeners added to a
 * finished task are called at once, as the real Task does.
 */
package ca;

public class g {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public g addSuccessListener(e_2 listener) {
        if (complete && !canceled && exception == null) listener.onSuccess(result);
        return this;
    }

    public g addFailureListener(d_2 listener) {
        if (complete && exception != null) listener.onFailure(exception);
        return this;
    }

    public g addCompleteListener(c_2 listener) {
        if (complete) listener.onComplete(this);
        return this;
    }

    public g addCanceledListener(b_2 listener) {
        if (canceled) listener.b();
        return this;
    }
}
