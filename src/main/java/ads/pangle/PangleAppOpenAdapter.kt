/*
 * Loads one Pangle app-open ad and plays it at most once. load checks its inputs, stores the
 * callback and code id, starts the SDK, and then passes the request to AppOpenLoadListener. That
 * listener gets this adapter, so it can fill appOpenAd and reach mediationListener. destroy
 * detaches the ad's interaction listener and drops the callback, so later events and errors reach
 * nobody.
 */
package ads.pangle

import android.app.Activity
import android.os.Bundle
import adapters.AdController.AdCallback as MediationListener
import model.AdError
import model.AdRequestConfig
import adapters.AdLoader
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest

/** Pangle app-open ad step of a waterfall: loads the ad for the request's code id (config.a), shown later. */
class PangleAppOpenAdapter : AdLoader() {
    var codeId = ""
    var mediationListener: MediationListener? = null
    var appOpenAd: PAGAppOpenAd? = null

    override fun getTag(): String = "PangleAppOpen"

    override fun load(activity: Activity?, requestConfig: AdRequestConfig, callback: MediationListener?) {
        val config = requestConfig.config
        if (activity == null || config == null || callback == null) {
            // requireNotNull throws when there is no callback at all; with one, a missing activity
            // or config becomes a reported load failure.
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
                PAGAppOpenAd.loadAd(codeId, PAGAppOpenRequest(), AppOpenLoadListener(this, activity.applicationContext, activity))
            } else {
                callback.onAdLoadFailed(activity, AdError("$tag: init failed"))
            }
        }
    }

    override fun isAdAvailable(): Boolean = appOpenAd != null

    override fun show(activity: Activity, callback: ShowCallback?) {
        val ad = appOpenAd
        ad?.show(activity)
        // Cleared whether or not an ad was there, so isAdAvailable turns false and a second show
        // reports false to its callback.
        appOpenAd = null
        callback?.onResult(ad != null)
    }

    override fun destroy(activity: Activity?) {
        appOpenAd?.setAdInteractionListener(null)
        appOpenAd = null
        mediationListener = null
    }
}
