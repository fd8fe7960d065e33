/*
 * Stand-in for a Google Play core internal (minified name the app's code uses): a pending
 * request. No Play service is reachable in this build, so no request is ever made.
 */
package ld;

import java.util.HashMap;
import java.util.HashSet;

public class o_2 {
    /** Request ids by kind, as the library keeps them. */
    public static final HashMap<Integer, HashSet<Integer>> j = new HashMap<>();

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
