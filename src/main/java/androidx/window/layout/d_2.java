package androidx.window.layout;

/**
 * Helpers that the app's code calls under this merged name. The hidden texts stay hidden:
 * {@link #q} decodes nothing and hands its first argument back as it is.
 */
public final class d_2 {

    private d_2() {
    }

    /** The app's hidden-string call: hands back {@code text} unchanged (no decoding). */
    public static String q(String text, String key) {
        return text;
    }

    /** The key a remote feature flag is stored under: its name as it is. */
    public static String u(String name) {
        return name;
    }
}
