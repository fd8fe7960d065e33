/*
 * Receives Google banner ad events for one BannerAdWrapper and forwards them to that wrapper's
 * callback, logging each event under the wrapper's tag. Load, failure, impression and open events
 * reach the callback, while click and close are only logged. The wrapper's lateinit callback is
 * read when each event fires, so it must already be set by a successful load.
 */
package ads2

import android.app.Activity
import android.content.Context
import logging.AppLogger

class BannerAdListener(private val owner: BannerAdWrapper, private val activity: Activity, private val context: Context) : com.google.android.gms.ads.AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        val logger = AppLogger.getInstance()
        androidx.activity.r.f(StringBuilder(), owner.logTag, "VG8dQTVDG2kray5k", "5WNU0BaE", logger)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        val logger = AppLogger.getInstance()
        androidx.activity.r.f(StringBuilder(), owner.logTag, "VG8dQTVDG287ZWQ=", "8qQjSXLt", logger)
    }

    /**
     * The failure message is built from the error code and the SDK's message and sent to the
     * callback as an AdError. A second builder repeats the same pieces for the log.
     */
    override fun onAdFailedToLoad(adError: com.google.android.gms.ads.LoadAdError) {
        super.onAdFailedToLoad(adError)
        val callback = owner.callback
        val builder = StringBuilder()
        androidx.activity.r.e(builder, owner.logTag, "f283QT5GIGkjZTJUJkw3YRUsE2U7ciFyDm8nZRg6IA==", "I4EYZARH")
        android.support.v4.media.session.b_2.i(builder, adError.code, "GC1WIA==", "7H8h4vze")
        val message = builder.append(adError.message).toString()
        callback.onAdLoadFailed(context, model.AdError(message))
        val logger = AppLogger.getInstance()
        val builder1 = StringBuilder()
        androidx.activity.r.e(builder1, owner.logTag, "VG8dQTVGFmkkZS9UPEwJYQMgFnICbyJDNWQkOg==", "ZAYrS2RF")
        android.support.v4.media.session.b_2.i(builder1, adError.code, "bS1HIA==", "xHMyXuFL")
        androidx.fragment.app.m_2.h(builder1, adError.message, logger)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        owner.callback.onAdImpression(context)
        val logger = AppLogger.getInstance()
        androidx.activity.r.f(StringBuilder(), owner.logTag, "VG8dQTVJGnA6ZThzOm9u", "55Va4IoL", logger)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The callback gets the wrapper's current adView and a fresh AdInfo from buildRequest.
        owner.callback.onAdLoaded(activity, owner.adView, owner.buildRequest())
        // The paid-event listener is attached after each load, so that view's revenue goes to
        // reportRevenue with the wrapper as source. If adView is null, nothing is attached.
        owner.adView?.setOnPaidEventListener { adValue ->
            reportRevenue(context, owner, adValue)
        }
        val logger = AppLogger.getInstance()
        androidx.activity.r.f(StringBuilder(), owner.logTag, "VW9cQRJMVmEWZWQ=", "Rbs4bWQC", logger)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        val logger = AppLogger.getInstance()
        androidx.activity.r.f(StringBuilder(), owner.logTag, "am82QRJPSWUhZWQ=", "qYPXv9H9", logger)
        // An open is reported to the callback as a click, while onAdClicked above only logs.
        owner.callback.onAdClicked(context, owner.buildRequest())
    }
}
