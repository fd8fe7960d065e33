/*
 * Forwards a Pangle app-open ad's show, click and dismiss events to the adapter's mediation
 * listener as impression, click and close calls, logging each under the adapter's tag.
 */
package ads.pangle

import android.content.Context
import model.AdInfo
import logging.AppLogger
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener

internal class AppOpenInteractionListener(
    val context: Context,
    val adapter: PangleAppOpenAdapter
) : PAGAppOpenAdInteractionListener {

    override fun onAdShowed() {
        AppLogger.getInstance().log("${adapter.tag}:onAdShowed")
        // Events are dropped while the adapter has no mediation listener.
        adapter.mediationListener?.onAdImpression(context)
    }

    override fun onAdClicked() {
        AppLogger.getInstance().log("${adapter.tag}:onAdClicked")
        adapter.mediationListener?.onAdClicked(context, AdInfo("PG", "O", adapter.codeId, null))
    }

    override fun onAdDismissed() {
        AppLogger.getInstance().log("${adapter.tag}:onAdDismissed")
        adapter.mediationListener?.onAdClosed(context)
    }
}
