package app.ads3;

import ads2.NativeAdProvider;

/**
 * The native step of the card and banner waterfalls (AdManager.interstitialClassName): a view ad
 * that their loader (BannerLoader) takes, loaded and laid out as the AdMob native adapter
 * ads2.NativeAdProvider does.
 */
public class NativeAdController extends NativeAdProvider {
}
