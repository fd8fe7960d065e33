package android.support.v4.media;

/** Outlined string helper: a builder that starts with the given text. */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder g(String text) {
        return new StringBuilder(text);
    }
}
