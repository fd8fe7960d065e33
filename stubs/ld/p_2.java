/*
 * Stand-in for a Google Play core internal (minified name the app's code uses): the registry of
 * pending requests; {@code c.a(request)} drops a request once its outcome is handed on.
 */
package ld;

import java.util.HashSet;

public final class p_2 {
    public static final Registry c = new Registry();

    private p_2() {
    }

    public static final class Registry {
        public final HashSet<o_2> pending = new HashSet<>();

        public synchronized void a(o_2 request) {
            pending.remove(request);
        }
    }
}
