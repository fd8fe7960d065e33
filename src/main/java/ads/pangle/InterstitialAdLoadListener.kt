/*
 * Handles the Pangle interstitial load result by storing the ad on the adapter, attaching an
 * interaction listener, logging, and reporting success with no view. Errors go to a task run on
 * the UI thread.
 */
package ads.pangle

import android.app.Activity
import android.content.Context
import model.AdInfo
import logging.AppLogger
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener

class InterstitialAdLoadListener(val adSlot: PangleInterstitialAdapter, val context: Context, val activity: Activity) : PAGInterstitialAdLoadListener {
    override fun onAdLoaded(ad: PAGInterstitialAd) {
        adSlot.interstitialAd = ad
        ad.setAdInteractionListener(InterstitialInteractionListener(context, adSlot))
        AppLogger.getInstance().log(adSlot.tag + ":onAdLoaded")
        adSlot.mediationListener?.onAdLoaded(context, null, AdInfo("PG", "I", adSlot.codeId, null))
    }

    /**
     * Unlike the load path, which calls the listener directly, errors are reported later through a
     * task on the UI thread.
     */
    override fun onError(code: Int, message: String) {
        activity.runOnUiThread(InterstitialErrorTask(adSlot, context, code, message))
    }

}
