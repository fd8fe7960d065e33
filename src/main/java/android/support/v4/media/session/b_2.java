package android.support.v4.media.session;

import android.util.Log;

/**
 * Outlined log helpers: a hidden label (left as it is) followed by a value, written to the app
 * log.
 */
public final class b_2 {
    private b_2() {
    }

    public static void h(String text, String key, StringBuilder builder, boolean value) {
        builder.append(androidx.window.layout.d_2.q(text, key));
        builder.append(value);
        Log.i("AppLog", builder.toString());
    }

    /** Appends value, then the hidden separator (left as it is). */
    public static void i(StringBuilder builder, int value, String text, String key) {
        builder.append(value).append(androidx.window.layout.d_2.q(text, key));
    }

    /** Appends tag, then the hidden text (left as it is), and hands back the whole line. */
    public static String f(StringBuilder builder, String tag, String text, String key) {
        return builder.append(tag).append(androidx.window.layout.d_2.q(text, key)).toString();
    }
}
