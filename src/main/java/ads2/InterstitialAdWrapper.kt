package ads2

import android.app.Activity
import android.os.Bundle
import logging.AppLogger

/**
 * Wraps a full-screen ad that is loaded through AdManager. callback and serverConfig are lateinit
 * and are set only by a load that succeeds, so methods that read them need that load to have run
 * first.
 */
class InterstitialAdWrapper : adapters.BaseRewardedLoader() {

    lateinit var callback: adapters.AdController.AdCallback
    lateinit var serverConfig: androidx.appcompat.widget.i_2
    var interstitialAd: com.google.android.gms.ads.rewarded.RewardedAd? = null
    var fullScreen = false
    var preload = false
    var adUnitId: String? = null
    var shown = false
    val logTag: String = androidx.window.layout.d_2.q("LmR_YRhhXmUAVj9kMW8=", "sr2snbMY")
    var placement = ""

    override fun getTag(): String {
        return logTag + "@" + formatAdUnitId(placement)
    }

    override fun load(
        activity: Activity?,
        adRequestConfig: model.AdRequestConfig,
        callback: adapters.AdController.AdCallback?
    ) {
        val logger = AppLogger.getInstance()
        androidx.activity.r.f(StringBuilder(), logTag, "VWxdYWQ=", "g2K6jrut", logger)

        if (activity != null) {
            val config = adRequestConfig.config
            if (config != null && callback != null) {
                this.callback = callback
                this.serverConfig = config

                // The Bundle is optional. When it is missing, preload, adUnitId and fullScreen
                // keep their earlier values (false, null and false on a first load). serverConfig
                // was just set to config, so every read comes from the same Bundle.
                val extra = config.b as Bundle?
                extra?.let {
                    preload = it.getBoolean(preloadKey)
                    adUnitId = (serverConfig.b as Bundle).getString(adUnitKey, "")
                    fullScreen = (serverConfig.b as Bundle).getBoolean(fullScreenKey)
                }

                if (preload) {
                    AdsInitializer.initializeMobileAds()
                }

                app.ads3.AdManager.initialize(activity, fullScreen, LoadCallbackDispatcher(activity, this, callback, 1))
                return
            }
        }
        // This point is reached when activity, adConfig or callback is null. A null callback
        // leaves nobody to report to, so it throws. Otherwise the failure goes to the callback.
        if (callback == null) {
            throw IllegalArgumentException(
                android.support.v4.media.session.b_2.f(
                    StringBuilder(), logTag,
                    "VVBeZRdzXCARaDNjPyAgZSNpEnQmbydMD3MxZVxlACAGcxJyH2dRdC4=", "IVXufE2r"
                )
            )
        }
        callback.onAdLoadFailed(
            activity,
            model.AdError(
                android.support.v4.media.session.b_2.f(
                    StringBuilder(), logTag,
                    "WVA7ZVlzAyAsaDNjIiAoYQNhXnNpaT0gP2kkaEwu", "N9cW8fNQ"
                )
            )
        )
    }

    /**
     * This is synchronized with show so both calls see the same interstitialAd.
     */
    @Synchronized
    override fun isLoaded(): Boolean {
        return interstitialAd != null
    }

    @Synchronized
    override fun show(activity: Activity): Boolean {
        try {
            if (interstitialAd != null) {
                // AdStateTracker is notified only while shown is false.
                if (!shown) {
                    app.ads.util.AdStateTracker.getInstance().onAdShowing(activity)
                }
                val applicationContext = activity.applicationContext
                interstitialAd?.show(activity) { callback.onRewarded(applicationContext) }
                return true
            }
        } catch (th: Exception) {
            th.printStackTrace()
        }
        return false
    }

    override fun destroy(activity: Activity?) {
        try {
            // The content callback is detached before the ad reference is dropped. Any Throwable
            // here is only logged.
            interstitialAd?.setFullScreenContentCallback(null)
            interstitialAd = null
            AppLogger.getInstance().log(logTag + androidx.window.layout.d_2.q("AmQrcw5yI3k=", "8q8NzLyY"))
        } catch (th: Throwable) {
            AppLogger.getInstance().logException(th)
        }
    }

    fun buildRequest(): model.AdInfo {
        return model.AdInfo(
            androidx.window.layout.d_2.q("L00=", "vMLX5kcT"),
            androidx.window.layout.d_2.q("E1Y=", "7CAt78GZ"),
            placement,
            null
        )
    }

    companion object {
        @JvmField
        val preloadKey: String = androidx.window.layout.d_2.q("DmRtZhlyZmMaaTpk", "BNpMQvg4")
        @JvmField
        val adUnitKey: String = androidx.window.layout.d_2.q("DG9fbRluZmMdbjBpZw==", "zlTDLQkT")
        @JvmField
        val fullScreenKey: String = androidx.window.layout.d_2.q("HGtbcClpV2l0", "UmN2pk6R")
    }
}
