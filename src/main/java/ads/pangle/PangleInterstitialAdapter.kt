/*
 * Loads one Pangle interstitial and shows it at most once. load validates its inputs, keeps the
 * callback and code id, and starts the SDK through PangleInitializer. On success it passes the
 * request to InterstitialAdLoadListener along with this adapter, so the listener can store
 * interstitialAd and reach mediationListener. InterstitialErrorTask reads mediationListener at run
 * time, so errors after destroy go only to the log.
 */
package ads.pangle

import android.app.Activity
import android.os.Bundle
import adapters.AdController.AdCallback as MediationListener
import model.AdError
import model.AdRequestConfig
import adapters.AdLoader
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest

/** Pangle interstitial step of a waterfall: loads the ad for the request's code id (config.a), shown later. */
class PangleInterstitialAdapter : AdLoader() {
    var codeId = ""
    var mediationListener: MediationListener? = null
    var interstitialAd: PAGInterstitialAd? = null

    override fun getTag(): String = "PangleInterstitial"

    override fun load(activity: Activity?, requestConfig: AdRequestConfig, callback: MediationListener?) {
        val config = requestConfig.config
        if (activity == null || config == null || callback == null) {
            // Throws IllegalArgumentException when the callback is null; any other missing input
            // is reported to the callback.
            requireNotNull(callback) { "$tag:Please check MediationListener is right." }
            callback.onAdLoadFailed(activity, AdError("$tag:Please check params is right."))
            return
        }
        mediationListener = callback
        codeId = config.a as? String ?: ""
        val bundle = config.b as? Bundle
        val appId = bundle?.getString("app_id", "") ?: ""
        PangleInitializer.initSdk(activity, appId, bundle?.getInt("app_icon", 0) ?: 0) { success ->
            if (success) {
                PAGInterstitialAd.loadAd(codeId, PAGInterstitialRequest(), InterstitialAdLoadListener(this, activity.applicationContext, activity))
            } else {
                callback.onAdLoadFailed(activity, AdError("$tag: init failed"))
            }
        }
    }

    override fun isAdAvailable(): Boolean = interstitialAd != null

    override fun show(activity: Activity, callback: ShowCallback?) {
        // The ad is handed over only once because it is cleared right after the show call. The
        // result given to the callback says only whether an ad was present, not whether it
        // appeared.
        val ad = interstitialAd
        ad?.show(activity)
        interstitialAd = null
        callback?.onResult(ad != null)
    }

    override fun destroy(activity: Activity?) {
        // Detaching the interaction listener first stops further show, click or dismiss events
        // from reaching this adapter.
        interstitialAd?.setAdInteractionListener(null)
        interstitialAd = null
        mediationListener = null
    }
}
