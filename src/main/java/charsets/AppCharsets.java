package charsets;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets the app names (the Kotlin Charsets object under a short name). */
public final class AppCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private AppCharsets() {
    }
}
