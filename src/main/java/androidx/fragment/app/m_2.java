package androidx.fragment.app;

import android.util.Log;

/**
 * Outlined log helpers: a hidden label (left as it is) followed by a value, written to the app
 * log.
 */
public final class m_2 {
    private m_2() {
    }

    public static void g(String text, String key, StringBuilder builder, String value) {
        builder.append(androidx.window.layout.d_2.q(text, key));
        builder.append(value);
        Log.i("AppLog", builder.toString());
    }

    /** Appends value and writes the line to the app's logger. */
    public static void h(StringBuilder builder, String value, logging.AppLogger logger) {
        logger.log(builder.append(value).toString());
    }
}
