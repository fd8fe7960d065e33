package androidx.window.layout;

/** The hidden-string helper under the name some dialogs use: the same as d_2.q. */
public final class WhatsApplyHelper {
    private WhatsApplyHelper() {
    }

    public static String decode(String text, String key) {
        return d_2.q(text, key);
    }
}
