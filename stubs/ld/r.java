/*
 * Stand-in for a Google Play core internal (minified name the app's code uses): the two-argument
 * callback that hands a finished request's outcome to its listener.
 */
package ld;

public final class r {
    private r() {
    }

    public interface a_2 {
        void b(Object listener, Object outcome);
    }
}
