/*
 * Runs when the ads SDK start finishes. On the UI thread, it reports a failed start or starts a
 * single native ad request for NativeAdProvider. The unit id is copied onto the provider before
 * the request is built, so the ad listener and the event listener, which both receive the
 * provider, see it.
 */
package ads2

import android.app.Activity
import adapters.AdController
import app.ads3.AdInitCallback
import app.ads3.NativeAdListener2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import logging.AppLogger
import model.AdError

/**
 * NativeAdProvider's wait for the SDK start: then requests one native ad for the unit the request
 * names (request.a); the ad goes to NativeAdListener2, the events to AdEventListener.
 */
class NativeAdListener(
    private val activity: Activity,
    private val provider: NativeAdProvider,
    private val callback: AdController.AdCallback
) : AdInitCallback {
    override fun onComplete(success: Boolean) {
        activity.runOnUiThread {
            if (!success) {
                callback.onAdLoadFailed(activity, AdError(provider.tag + ": ads SDK did not start"))
                return@runOnUiThread
            }
            try {
                val context = activity.applicationContext
                // A request.a that is null or not a String throws here; the catch below turns that
                // into a load failure and a log entry.
                provider.adUnitId = provider.request.a as String
                AdLoader.Builder(context, provider.adUnitId)
                    .forNativeAd(NativeAdListener2(provider, context, activity))
                    .withAdListener(AdEventListener(context, provider))
                    .build()
                    .loadAd(AdRequest.Builder().build())
            } catch (th: Throwable) {
                callback.onAdLoadFailed(activity, AdError(provider.tag + ": " + th.message))
                AppLogger.getInstance().logError(th)
            }
        }
    }
}
