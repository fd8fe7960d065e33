package app.ads3;

/**
 * The rewarded step (AdManager.rewardedClassName) of the rewarded waterfall (NativeLoader): an
 * AdMob rewarded ad, loaded and shown as RewardedManager does.
 */
public class NativeAdLoader extends RewardedManager {
}
