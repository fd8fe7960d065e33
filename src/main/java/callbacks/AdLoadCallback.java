package callbacks;

/** Hears whether a held ad finished loading: the screens that wait for a native card implement it. */
public interface AdLoadCallback {
    void onAdLoaded();

    void onAdFailed();
}
