/*
 * Runnables that report a Pangle load error through one shared helper, one class per adapter kind.
 * Each reads its adapter's listener field when it runs, not when it is built. So an error that
 * arrives after destroy has nulled the listener is logged but reported to nobody.
 */
package ads.pangle

import android.content.Context
import logging.AppLogger
import model.AdError

/** A Pangle load error, reported on the UI thread to whoever listens then (nobody after destroy). */
private fun reportLoadError(listener: adapters.AdController.AdCallback?, context: Context, tag: String, code: Int, message: String) {
    AppLogger.getInstance().log("$tag:onError $code $message")
    // The log line and the AdError carry the same text; for example, tag PangleBanner, code 3 and
    // message "timeout" give "PangleBanner:onError 3 timeout".
    listener?.onAdLoadFailed(context, AdError("$tag:onError $code $message"))
}

internal class RewardedErrorTask(val adapter: PangleRewardedAdapter, val context: Context, val code: Int, val message: String) : Runnable {
    override fun run() = reportLoadError(adapter.mediationListener, context, adapter.tag, code, message)
}

class AppOpenErrorTask(val adapter: PangleAppOpenAdapter, val context: Context, val code: Int, val message: String) : Runnable {
    override fun run() = reportLoadError(adapter.mediationListener, context, adapter.tag, code, message)
}

class BannerErrorTask(val adapter: PangleBannerAdapter, val context: Context, val code: Int, val message: String) : Runnable {
    override fun run() = reportLoadError(adapter.mediationListener, context, adapter.tag, code, message)
}

class InterstitialErrorTask(val adapter: PangleInterstitialAdapter, val context: Context, val code: Int, val message: String) : Runnable {
    override fun run() = reportLoadError(adapter.mediationListener, context, adapter.tag, code, message)
}

class AdShowRunnable(val slot: NativeAdSlot, val context: Context, val code: Int, val message: String) : Runnable {
    override fun run() = reportLoadError(slot.adCallback, context, slot.tag, code, message)
}
