/*
 * Runs when the ads SDK start finishes. On the UI thread, it either reports that the start failed
 * or builds and loads the banner view for BannerAdWrapper. Load results then arrive in
 * BannerAdListener, which receives the wrapper, the activity and the application context.
 */
package ads2

import android.app.Activity
import adapters.AdController
import app.ads3.AdInitCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import logging.AppLogger
import model.AdError

/** BannerAdWrapper's wait for the SDK start: then builds its banner view and loads it, on the UI thread. */
class AdLoadCallback(
    private val activity: Activity,
    private val owner: BannerAdWrapper,
    private val callback: AdController.AdCallback
) : AdInitCallback {
    override fun onComplete(success: Boolean) {
        activity.runOnUiThread {
            if (!success) {
                callback.onAdLoadFailed(activity, AdError(owner.tag + ": ads SDK did not start"))
                return@runOnUiThread
            }
            try {
                val context = activity.applicationContext
                val adView = AdManagerAdView(context)
                // Stored before the load starts, so the wrapper holds the view even if the load
                // later fails.
                owner.adView = adView
                adView.setAdUnitId(owner.adUnitId ?: "")
                adView.setAdSize(owner.getAdSize(activity))
                adView.setAdListener(BannerAdListener(owner, activity, context))
                adView.loadAd(AdRequest.Builder().build())
            } catch (th: Throwable) {
                callback.onAdLoadFailed(activity, AdError(owner.tag + ": " + th.message))
                AppLogger.getInstance().logError(th)
            }
        }
    }
}
