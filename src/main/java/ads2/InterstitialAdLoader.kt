/*
 * Loads and shows one AdMob interstitial per load call. load keeps the callback and unit, starts
 * the ads SDK through AdManager, and begins the load on the UI thread once the start has
 * succeeded. show attaches a full-screen callback that reports showing and hiding to
 * AdStateTracker. On dismiss, that callback clears the ad and tells the listener that the ad
 * closed.
 */
package ads2

import android.app.Activity
import adapters.AdController
import adapters.AdLoader
import app.ads.util.AdStateTracker
import app.ads3.AdInitCallback
import app.ads3.AdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import model.AdInfo
import model.AdRequestConfig
import model.AdError

/**
 * The interstitial adapter (AdsInitializer.interstitialClassName): loads an AdMob interstitial for
 * the unit the request names (config.a); RewardedAdLoadListener stores it and tells the listener.
 */
class InterstitialAdLoader : AdLoader() {
    /**
     * Set in load before any ad can exist; the dismiss callback in show calls it.
     */
    lateinit var listener: AdController.AdCallback
    var ad: InterstitialAd? = null
    /** The unit loaded, and the key its paid events are counted under (the same unit). */
    var adUnitName = ""
    var adUnitId = ""

    /**
     * Computed on each call, so the early failure message in load uses whatever unit name was held
     * before this request.
     */
    override fun getTag(): String = "AdmobInterstitial@" + formatAdUnitId(adUnitName)

    override fun load(activity: Activity?, requestConfig: AdRequestConfig, callback: AdController.AdCallback?) {
        val config = requestConfig.config
        if (activity == null || config == null || callback == null) {
            requireNotNull(callback) { "$tag: no callback" }
            callback.onAdLoadFailed(activity, AdError("$tag: no activity or request"))
            return
        }
        listener = callback
        adUnitName = config.a as? String ?: ""
        adUnitId = adUnitName
        // Both the load and the failure report are moved onto the UI thread before they run.
        AdManager.initialize(activity, false, AdInitCallback { success ->
            activity.runOnUiThread {
                if (success) {
                    InterstitialAd.load(activity, adUnitName, AdRequest.Builder().build(),
                        RewardedAdLoadListener(this, activity.applicationContext))
                } else {
                    callback.onAdLoadFailed(activity, AdError("$tag: ads SDK did not start"))
                }
            }
        })
    }

    override fun isAdAvailable(): Boolean = ad != null

    override fun show(activity: Activity, callback: ShowCallback?) {
        val current = ad
        if (current == null) {
            callback?.onResult(false)
            return
        }
        // Set before show so the showing event is caught. ad stays set until dismissal, so
        // isAdAvailable stays true while the ad is on screen.
        current.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                AdStateTracker.getInstance().onAdShowing(activity)
            }

            override fun onAdDismissedFullScreenContent() {
                ad = null
                AdStateTracker.getInstance().onAdHidden(activity)
                listener.onAdClosed(activity)
            }
        }
        current.show(activity)
        // true only means show was called on a loaded ad, not that the ad appeared.
        callback?.onResult(true)
    }

    override fun destroy(activity: Activity?) {
        // The callback is detached first, so a destroyed ad no longer clears fields or notifies
        // the tracker and listener.
        ad?.fullScreenContentCallback = null
        ad = null
    }

    fun getAdInfo(): AdInfo = AdInfo("AdMob", "Interstitial", adUnitName, null)
}
