/*
 * Loads one Pangle banner of fixed 320x50 size. load checks its inputs, stores the callback and
 * code id, starts the SDK, and passes the request to BannerAdLoadListener with this adapter and
 * the activity. destroy removes the interaction listener before destroying the banner, so no
 * further event from it reaches a callback. BannerErrorTask reads mediationListener only when it
 * runs, so an error after destroy is only logged.
 */
package ads.pangle

import android.app.Activity
import android.os.Bundle
import adapters.AdController.AdCallback as MediationListener
import model.AdError
import model.AdRequestConfig
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize

/** Pangle banner step of a waterfall: loads a 320x50 banner for the request's code id (config.a). */
class PangleBannerAdapter : adapters.BannerAdLoader() {
    var codeId = ""
    var mediationListener: MediationListener? = null
    var bannerAd: PAGBannerAd? = null

    override fun getTag(): String = "PangleBanner"

    override fun load(activity: Activity?, requestConfig: AdRequestConfig, callback: MediationListener?) {
        val config = requestConfig.config
        if (activity == null || config == null || callback == null) {
            // Throws when the callback is null; otherwise a null activity or config is reported to
            // the callback as a load failure.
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
                // The request carries only this fixed size and no other options.
                PAGBannerAd.loadAd(codeId, PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), BannerAdLoadListener(this, activity, activity.applicationContext))
            } else {
                callback.onAdLoadFailed(activity, AdError("$tag: init failed"))
            }
        }
    }

    override fun destroy(activity: Activity?) {
        bannerAd?.setAdInteractionListener(null)
        bannerAd?.destroy()
        bannerAd = null
        mediationListener = null
    }
}
