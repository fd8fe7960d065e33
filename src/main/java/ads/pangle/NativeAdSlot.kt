/*
 * Loads one Pangle native ad per load call. load checks its inputs, keeps the callback and code id
 * in fields, and starts the SDK through PangleInitializer. Once the SDK reports success, load
 * hands the request to NativeAdLoader along with this slot, so the loader and the interaction and
 * error helpers read adUnitId and adCallback from here. destroy releases the ad and drops the
 * callback, after which those helpers find nobody to report to.
 */
package ads.pangle

import android.app.Activity
import android.os.Bundle
import adapters.AdController.AdCallback as MediationListener
import model.AdError
import model.AdRequestConfig
import adapters.AdController
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import whatsapp.web.whatscan.whatsweb.qrscan.R

/**
 * Pangle native step of a waterfall: loads a native ad for the request's code id (config.a);
 * NativeAdLoader lays it out (layoutId) inside the banner root (rootLayoutId).
 */
open class NativeAdSlot : AdController() {
    /**
     * Held by destroy while it clears nativeAd and adCallback together.
     */
    val lock = Any()
    var adUnitId = ""
    var layoutId = R.layout.ad_native_card
    var rootLayoutId = R.layout.ad_native_banner_root
    var adCallback: MediationListener? = null
    var nativeAd: PAGNativeAd? = null

    override fun getTag(): String = "PangleNative"

    override fun load(activity: Activity?, requestConfig: AdRequestConfig, callback: MediationListener?) {
        val config = requestConfig.config
        if (activity == null || config == null || callback == null) {
            // A null callback cannot be told anything, so requireNotNull throws
            // IllegalArgumentException with this message; with a callback present, a missing
            // activity or config is reported as a load failure.
            requireNotNull(callback) { "$tag:Please check MediationListener is right." }
            callback.onAdLoadFailed(activity, AdError("$tag:Please check params is right."))
            return
        }
        adCallback = callback
        adUnitId = config.a as? String ?: ""
        val bundle = config.b as? Bundle
        PangleInitializer.initSdk(activity, bundle?.getString("app_id", "") ?: "", bundle?.getInt("app_icon", 0) ?: 0) { success ->
            if (success) {
                PAGNativeAd.loadAd(adUnitId, PAGNativeRequest(), NativeAdLoader(this, activity.applicationContext, activity))
            } else {
                callback.onAdLoadFailed(activity, AdError("$tag: init failed"))
            }
        }
    }

    override fun destroy(activity: Activity?) {
        synchronized(lock) {
            nativeAd?.destroy()
            nativeAd = null
            adCallback = null
        }
    }
}
