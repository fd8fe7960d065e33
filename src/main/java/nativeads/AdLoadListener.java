package nativeads;

/** Hears when the bottom banner's ad has loaded or failed; both default to nothing. */
public interface AdLoadListener {
    default void onAdLoaded() {
    }

    default void onAdFailed() {
    }
}
