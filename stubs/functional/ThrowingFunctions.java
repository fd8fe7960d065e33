/* Stand-in for datatransport's retry Function (not served), under the name the app's code uses. */
package functional;

import java.io.IOException;

public final class ThrowingFunctions {
    private ThrowingFunctions() {
    }

    public interface ThrowingFunction {
        Object apply(Object input) throws IOException;
    }
}
