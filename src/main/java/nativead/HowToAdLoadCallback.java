package nativead;

/** Hears the how-to card's waterfall (as MainAdLoadCallback, over the how-to cache). */
public class HowToAdLoadCallback extends MainAdLoadCallback {
    public HowToAdLoadCallback(HowToNativeAdCache cache) {
        super(cache);
    }
}
