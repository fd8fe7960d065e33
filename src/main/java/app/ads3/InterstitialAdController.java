package app.ads3;

import ads2.NativeAdProvider;

/**
 * The exchange (ADX) step of the native-card waterfalls (AdManager.nativeClassName): a view ad
 * that the card loader (BannerLoader) takes, loaded and laid out as the AdMob native adapter
 * ads2.NativeAdProvider does.
 */
public class InterstitialAdController extends NativeAdProvider {
}
