/*
 * Handles the outcome of a Pangle app-open load: the ad is stored on the adapter and given an
 * AppOpenInteractionListener, and errors are handed to AppOpenErrorTask on the UI thread.
 */
package ads.pangle

import android.app.Activity
import android.content.Context
import model.AdInfo
import logging.AppLogger
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener

internal class AppOpenLoadListener(
    val adapter: PangleAppOpenAdapter,
    val context: Context,
    val activity: Activity
) : PAGAppOpenAdLoadListener {

    override fun onAdLoaded(ad: PAGAppOpenAd) {
        adapter.appOpenAd = ad
        // The interaction listener is attached before onAdLoaded is reported, so a show started
        // from that call already has its listener.
        adapter.appOpenAd?.setAdInteractionListener(AppOpenInteractionListener(context, adapter))
        AppLogger.getInstance().log("${adapter.tag}:onAdLoaded")
        adapter.mediationListener?.onAdLoaded(context, null, AdInfo("PG", "O", adapter.codeId, null))
    }

    override fun onError(errCode: Int, errMsg: String) {
        activity.runOnUiThread(
            AppOpenErrorTask(adapter, context, errCode, errMsg)
        )
    }
}
