package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds keyed values and closeables. The volatile flag c makes writes from one thread visible to
 * readers on other threads.
 */
public abstract class g0_2 {

    public final Map<String, Object> a_5 = new HashMap<>();
    public final Set<Closeable> b = new LinkedHashSet<>();
    public volatile boolean c = false;

    // Closes the value if it is Closeable, rethrowing I/O failures unchecked.
    public static void a(Object closeable) {
        if (closeable instanceof Closeable) {
            try {
                ((Closeable) closeable).close();
            } catch (IOException e) {
                // Wrapping the exception spares callers from declaring IOException. Values that
                // are not Closeable are ignored.
                throw new RuntimeException(e);
            }
        }
    }

    // Hook for subclasses; does nothing by default.
    public void b() {
    }
}
