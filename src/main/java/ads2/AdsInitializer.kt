/*
 * Holds the class names of six ad types as Java-visible constants and applies a process-wide
 * request configuration to the Mobile Ads SDK. The wrappers call initializeMobileAds from their
 * load methods when their server bundle sets the preload flag.
 */
package ads2

import com.google.android.gms.ads.MobileAds

object AdsInitializer {

    @JvmField
    val appOpenClassName: String = BannerAdWrapper::class.java.name
    @JvmField
    val bannerClassName: String = NativeBannerAdWrapper::class.java.name
    @JvmField
    val nativeClassName: String = NativeCardAdWrapper::class.java.name
    @JvmField
    val interstitialClassName: String = InterstitialAdLoader::class.java.name
    @JvmField
    val rewardedClassName: String = InterstitialAdWrapper::class.java.name
    @JvmField
    val rewardedInterstitialClassName: String = NativeAdProvider::class.java.name

    @JvmStatic
    fun initializeMobileAds() {
        // The SDK's current global configuration is rebuilt rather than replaced, so settings not
        // changed here are kept. Child-directed treatment is passed as the constant 1, which the
        // SDK defines as its "true" tag.
        val requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().apply {
            setTagForChildDirectedTreatment(1)
            setMaxAdContentRating(androidx.window.layout.d_2.q("Rw==", "v1ODRJO0"))
        }
        // Nothing changes for the SDK until the built configuration is set back, and it affects
        // only requests made after this call.
        MobileAds.setRequestConfiguration(requestConfiguration.build())
    }

}
