package adcallback;

/** Hears whether a requested ad finished loading. */
public interface LoadListener {
    void onAdLoaded();

    void onAdLoadFailed();
}
