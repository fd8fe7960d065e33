package android.support.v4.media.session;

import androidx.window.layout.d_2;

/**
 * Outlined string helper (R8 outline under a library package name): appends a number, then a
 * hidden text, to a builder.
 */
public final class b_2 {
    private b_2() {
    }

    public static void i(StringBuilder builder, int value, String text, String key) {
        builder.append(value);
        builder.append(d_2.q(text, key));
    }
}
