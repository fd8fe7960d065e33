/*
 * Stand-in for the Flutter engine's trace-section naming (the engine is not served): a section
 * name cut to the 127 characters android.os.Trace takes.
 */
package trace;

public final class TraceNames {
    private TraceNames() {
    }

    public static String clean(String name) {
        return name.length() < 127 ? name : name.substring(0, 127);
    }
}
