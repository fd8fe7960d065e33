/*
 * Loads a Google banner through app.ads3.AdManager, using settings read from the server config
 * bundle. It keeps the callback, view and placement that BannerAdListener reads when events
 * arrive. load stores the callback and config, reads the settings, may re-apply the global request
 * configuration, then hands off to AdManager with an AdLoadCallback. destroy releases the view.
 */
package ads2

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import com.google.android.gms.ads.admanager.AdManagerAdView
import logging.AppLogger

/*
 * Banner whose size follows the configured height: a non-positive height
 * uses an adaptive size based on the screen width, otherwise the given
 * width and height are used.
 */
class BannerAdWrapper : adapters.BannerAdLoader() {

    /**
     * This is assigned only on load's success path. Because it is lateinit, reading it before that
     * throws.
     */
    lateinit var callback: adapters.AdController.AdCallback
    lateinit var serverConfig: androidx.appcompat.widget.i_2

    // Google banner
    var adView: AdManagerAdView? = null
    var fullScreen = false
    var preload = false
    var adUnitId: String? = null
    val logTag: String = androidx.window.layout.d_2.q("L2Q-YT9hEGU6QipuPWVy", "mx5j3ILB")
    /**
     * This feeds both getTag and the AdInfo from buildRequest.
     */
    var placement = ""
    /**
     * The default of -1 means adaptive in getAdSize. A bundle without the height key also yields
     * 0, which is adaptive too.
     */
    var adHeight = -1

    override fun destroy(activity: Activity?) {
        // A second destroy finds adView null and only logs.
        adView?.let {
            it.destroy()
        }
        adView = null
        val logger = AppLogger.getInstance()
        androidx.activity.r.f(StringBuilder(), logTag, "AmQIczpyJHk=", "we8mNK96", logger)
    }

    override fun getTag(): String {
        return logTag + "@" + formatAdUnitId(placement)
    }

    override fun load(
        activity: Activity?,
        adRequestConfig: model.AdRequestConfig,
        callback: adapters.AdController.AdCallback?
    ) {
        val logger = AppLogger.getInstance()
        androidx.activity.r.f(StringBuilder(), logTag, "VGwcYWQ=", "tFJKNQj5", logger)

        if (activity != null) {
            val config = adRequestConfig.config
            if (config != null && callback != null) {
                this.callback = callback
                this.serverConfig = config

                // Settings come from the bundle in the config's b field. When that bundle is null,
                // preload, adUnitId, fullScreen and adHeight keep their earlier values. Missing
                // keys read as false, "" or 0.
                val extra = config.b as Bundle?
                extra?.let {
                    preload = it.getBoolean(preloadKey)
                    adUnitId = (serverConfig.b as Bundle).getString(adUnitKey, "")
                    fullScreen = (serverConfig.b as Bundle).getBoolean(fullScreenKey)
                    adHeight = (serverConfig.b as Bundle).getInt(heightKey)
                }

                if (preload) {
                    // Preloading re-applies the global request configuration before the load is
                    // started.
                    AdsInitializer.initializeMobileAds()
                }

                // The request is delegated, and AdLoadCallback gets this wrapper so it can reach
                // the same callback and state.
                app.ads3.AdManager.initialize(activity, fullScreen, AdLoadCallback(activity, this, callback))
                return
            }
        }
        // This is reached when the activity, config or callback is null. A null callback throws.
        // Otherwise the callback is told the load failed, possibly with a null activity.
        if (callback == null) {
            throw IllegalArgumentException(
                android.support.v4.media.session.b_2.f(
                    StringBuilder(), logTag,
                    "VFAfZTBzEiAraC5jOCArZQNpEnQZbz5MLHMxZV1lNCAHc1NyOGcfdC4=", "EE3FSxA2"
                )
            )
        }
        callback.onAdLoadFailed(
            activity,
            model.AdError(
                android.support.v4.media.session.b_2.f(
                    StringBuilder(), logTag,
                    "VFAfZTBzEiAraC5jOCAWYRVhHnNQaSMgG2lSaDMu", "i5GpUyyK"
                )
            )
        )
    }

    /**
     * Two fixed strings plus the current placement. The listener calls this on every load and open
     * event.
     */
    fun buildRequest(): model.AdInfo {
        return model.AdInfo(
            androidx.window.layout.d_2.q("L00=", "sZ3aBOUM"),
            androidx.window.layout.d_2.q("Qg==", "6EGLaXWi"),
            placement,
            null
        )
    }

    fun getAdSize(activity: Activity): com.google.android.gms.ads.AdSize {
        // Determine the screen width to use for the ad width.
        val display = activity.windowManager.getDefaultDisplay()
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        // Width is in dp. For example, 1080 pixels at density 2.75 gives 392.7, which truncates to
        // 392.
        val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()

        val height = adHeight
        // A height of 0 or below picks the anchored adaptive size for the current orientation at
        // adWidth.
        val adSize = if (height <= 0) {
            val smartBanner = com.google.android.gms.ads.AdSize.SMART_BANNER
            val smartBanner2 =
                com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity,
                    adWidth
                )
            smartBanner2
        } else {
            // A positive adHeight is used as dp. For example, adHeight 100 with width 392 gives a
            // 392x100 size.
            com.google.android.gms.ads.AdSize(
                adWidth, height
            )
        }
        // The size is logged twice: first in pixels for this activity, then in dp.
        AppLogger.getInstance().log(
            adSize.getWidthInPixels(activity).toString() + androidx.window.layout.d_2.q("TyMg", "AQvYmGe6") + adSize.getHeightInPixels(activity)
        )
        val logger = AppLogger.getInstance()
        val builder = StringBuilder()
        android.support.v4.media.session.b_2.i(builder, adSize.width, "RyMg", "I3gIHLQe")
        logger.log(builder.append(adSize.height).toString())
        return adSize
    }

    /**
     * These are the bundle keys read by load.
     */
    companion object {
        @JvmField
        val preloadKey: String = androidx.window.layout.d_2.q("D2QsZj5yKGMgaSdk", "Q0qLJiy6")
        @JvmField
        val adUnitKey: String = androidx.window.layout.d_2.q("DG9fbRluZmMdbjBpZw==", "Plb8EKzA")
        @JvmField
        val fullScreenKey: String = androidx.window.layout.d_2.q("HGtbcClpV2l0", "Are2pxrJ")
        @JvmField
        val heightKey: String = androidx.window.layout.d_2.q("A2ELXzllHmcgdA==", "95gglMo5")
    }
}
