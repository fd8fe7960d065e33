package adcallback;

/** Hears whether a rewarded ad loaded. */
public interface AdLoadListener {
    void onLoaded();

    void onFailed();
}
