package app.adcallback;

/** Hears how a shown rewarded ad went: the reward was earned, and whether it ended rewarded. */
public interface AdCallback {
    void onFinished(boolean success);

    void onShown();
}
