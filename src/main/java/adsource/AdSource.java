package adsource;

import app.ads3.AdManager;

/**
 * The ad network of a request entry: the adapter class the waterfall instantiates, taken from the
 * SDK registry in app.ads3.AdManager. The steps of the card lists (ADX, NATIVE, BACKUP) are view
 * ads, the type their loader (BannerLoader) takes; the card's fallback is the AdMob banner.
 */
public final class AdSource {
    public static final String STANDARD = AdManager.bannerClassName;
    public static final String STANDARD_ALT = AdManager.appOpenClassName;
    public static final String ADX = AdManager.nativeClassName;
    public static final String NATIVE = AdManager.interstitialClassName;
    public static final String CUSTOM = AdManager.rewardedClassName;
    public static final String BACKUP = AdManager.bannerClassName;

    private AdSource() {
    }
}
