package androidx.activity;

import androidx.window.layout.d_2;

/**
 * Outlined string helper (R8 outline under a library package name): appends a value, then a
 * hidden text, to a builder.
 */
public final class r {
    private r() {
    }

    public static void e(StringBuilder builder, String value, String text, String key) {
        builder.append(value);
        builder.append(d_2.q(text, key));
    }

    /** As e, then writes the line to the app's logger. */
    public static void f(StringBuilder builder, String value, String text, String key, logging.AppLogger logger) {
        e(builder, value, text, key);
        logger.log(builder.toString());
    }
}
