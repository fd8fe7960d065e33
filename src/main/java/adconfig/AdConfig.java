/*
 * Declares the ad settings that screens and loaders read, each looked up with a Context: page and
 * feature switches, intervals, daily limits, timeouts, show hours and test-device handling. An
 * implementation must supply every abstract getter. The five default methods give fixed answers
 * unless overridden: the three placements and the bottom banner are on, and the adaptive banner is
 * off.
 */
package adconfig;

import android.content.Context;

/**
 * The remote ad settings the ad code reads (AdHelper implements them over RemoteConfigStore).
 * The placement and banner switches below have no remote key of their own in AdHelper: they
 * default to on.
 */
public interface AdConfig {
    boolean isPageAdAllowed(Context context);
    String getTestDeviceId(Context context);
    int getBannerRefreshLimit(Context context);
    int getDailyInterstitialLimit(Context context);
    int getAppOpenInterval(Context context);
    boolean isAdSdkEnabled(Context context);
    boolean isOnlinePageAdAllowed(Context context);
    boolean isMediationEnabled(Context context);
    boolean isSplashBannerEnabled(Context context);
    boolean isImportPageAdEnabled(Context context);
    boolean isCardBackgroundEnabled(Context context);
    long getGuideAdDelay(Context context);
    boolean isScanPageAdEnabled(Context context);
    int getBannerInterval(Context context);
    int getCacheExpireSeconds(Context context);
    String getImportConfig(Context context);
    int getImportBannerInterval(Context context);
    boolean isBannerLoaderEnabled(Context context);
    /**
     * Gives the hours when ads may be shown, as an array of ints; this interface sets no length or
     * range for it.
     */
    int[] getAdShowHours(Context context);
    int getInterstitialInterval(Context context);
    int getMainBannerInterval(Context context);
    boolean isAdEnabled(Context context);
    boolean isBiddingEnabled(Context context);
    boolean isHomeCardAdEnabled(Context context);
    String getPageTitles(Context context);
    long getInterstitialTimeout(Context context);
    boolean isFloatingBallAdEnabled(Context context);
    int getRefreshMinutes(Context context);
    boolean isTestDeviceIgnored(Context context);
    boolean isHomePageAdEnabled(Context context);
    boolean isHistoryPageAdEnabled(Context context);
    int getSplashDelay(Context context);
    int getPageInterstitialInterval(Context context);
    boolean isFacebookDeviceAdBlocked(Context context);
    long getNativeLoadTimeout(Context context);
    boolean isPermissionGuideAdEnabled(Context context);

    /**
     * The three placement switches answer true unless an implementation overrides them.
     */
    default boolean isFirstPlacementEnabled(Context context) {
        return true;
    }

    default boolean isSecondPlacementEnabled(Context context) {
        return true;
    }

    default boolean isThirdPlacementEnabled(Context context) {
        return true;
    }

    default boolean showBottomBanner(Context context) {
        return true;
    }

    /**
     * The only default that answers false: banners stay non-adaptive unless this is overridden.
     */
    default boolean useAdaptiveBanner(Context context) {
        return false;
    }
}
