/*
 * Stand-in for a Google Play core internal (minified name the app's code uses): a pending
 * request, a task of its own. No Play service is reachable in this build, so no request is ever
 * made.
 */
package ld;

import java.util.HashMap;
import java.util.HashSet;

public class o_2 extends ca.g {
    /** Request ids by kind, as the library keeps them. */
    public static final HashMap<Integer, HashSet<Integer>> j = new HashMap<>();

    /** Runs the request's work: nothing, as no Play service is reachable. */
    public void runTask() {
    }

    /** Ends the request: it leaves the registry of pending requests. */
    public void finish() {
        p_2.c.a(this);
    }

    /** A request's outcome: {@link #a()} is its error, null on success. */
    public static class a_2 {
        public final Exception error;

        public a_2(Exception error) {
            this.error = error;
        }

        public Exception a() {
            return error;
        }
    }
}
