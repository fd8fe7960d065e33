/*
 * Maps Pangle's show, click and dismiss callbacks to the mediation callback of the adapter that
 * loaded the ad. Each concrete listener supplies the adapter's tag, a format string and a lambda
 * for the unit id, and overrides listener() to read the adapter's current field. Both are read on
 * each event, so after destroy clears the listener, events only produce log lines. A click reports
 * the unit id held at click time.
 */
package ads.pangle

import android.content.Context
import adapters.AdController
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import logging.AppLogger
import model.AdInfo

/** Show, click and dismiss events of a Pangle ad, forwarded to its adapter's current listener. */
abstract class PangleEvents(val context: Context, val tag: String, val format: String, val unitId: () -> String) : PAGAdInteractionListener {
    /**
     * Read on every event rather than cached, so whatever the adapter's load set or its destroy
     * cleared is the value used.
     */
    abstract fun listener(): AdController.AdCallback?

    override fun onAdShowed() {
        AppLogger.getInstance().log("$tag:onAdShowed")
        listener()?.onAdImpression(context)
    }

    override fun onAdClicked() {
        AppLogger.getInstance().log("$tag:onAdClicked")
        listener()?.onAdClicked(context, AdInfo("PG", format, unitId(), null))
    }

    override fun onAdDismissed() {
        AppLogger.getInstance().log("$tag:onAdDismissed")
        listener()?.onAdClosed(context)
    }
}

class BannerInteractionListener(context: Context, val adapter: PangleBannerAdapter) :
    PangleEvents(context, adapter.tag, "B", { adapter.codeId }), PAGBannerAdInteractionListener {
    override fun listener() = adapter.mediationListener
}

class InterstitialInteractionListener(context: Context, val adapter: PangleInterstitialAdapter) :
    PangleEvents(context, adapter.tag, "I", { adapter.codeId }), PAGInterstitialAdInteractionListener {
    override fun listener() = adapter.mediationListener
}

class AdInteractionListener(context: Context, val slot: NativeAdSlot) :
    PangleEvents(context, slot.tag, "NB", { slot.adUnitId }), PAGNativeAdInteractionListener {
    override fun listener() = slot.adCallback
}
