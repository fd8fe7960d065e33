/*
 * Runs when the ads SDK start finishes: it reports a failed start, or loads a rewarded ad for the
 * wrapper's unit on the UI thread. A loaded ad is stored in the wrapper and announced to the
 * callback with the wrapper's built request. Only after that is the ad wired to report its paid
 * events through reportRevenue.
 */
package ads2

import android.app.Activity
import adapters.AdController
import app.ads3.AdInitCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import logging.AppLogger
import model.AdError

/**
 * InterstitialAdWrapper's wait for the SDK start (kind 1, a rewarded ad, is the only one asked
 * for): then loads the ad on the UI thread and reports the result to the wrapper's callback.
 */
class LoadCallbackDispatcher(
    private val activity: Activity,
    private val owner: InterstitialAdWrapper,
    private val callback: AdController.AdCallback,
    val kind: Int
) : AdInitCallback {
    override fun onComplete(success: Boolean) {
        activity.runOnUiThread {
            val context = activity.applicationContext
            if (!success) {
                callback.onAdLoadFailed(activity, AdError(owner.tag + ": ads SDK did not start"))
                return@runOnUiThread
            }
            RewardedAd.load(activity, owner.adUnitId ?: "", AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    // Stored before the callback runs, so code that reacts to onAdLoaded already
                    // finds the ad on the wrapper.
                    owner.interstitialAd = ad
                    callback.onAdLoaded(context, null, owner.buildRequest())
                    ad.setOnPaidEventListener { adValue -> reportRevenue(context, owner, adValue) }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // The same code and message are logged and reported; for example, code 3 gives
                    // "<tag>: 3 <message>".
                    AppLogger.getInstance().log(owner.tag + ": " + error.code + " " + error.message)
                    callback.onAdLoadFailed(context, AdError(owner.tag + ": " + error.code + " " + error.message))
                }
            })
        }
    }
}
