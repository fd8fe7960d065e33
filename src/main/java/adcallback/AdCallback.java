package adcallback;

/** Hears a shown rewarded ad: the reward (the ad was watched to its end), then its close. */
public interface AdCallback {
    void onRewarded();

    void onClosed(boolean closed);

    /** The ad was dismissed after being watched: the reward is granted. */
    default void onDismissed() {
        onRewarded();
    }
}
