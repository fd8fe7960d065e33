package app.ads3;

/** Hears once whether the ads SDK started. */
public interface AdInitCallback {
    void onComplete(boolean success);
}
