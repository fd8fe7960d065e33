/*
 * Handles the Pangle rewarded load result. The possibly null ad is stored on the adapter and gets
 * an interaction listener if present, and success is logged and reported with no view. Errors go
 * to a task run on the UI thread.
 */
package ads.pangle

import android.app.Activity
import android.content.Context
import model.AdInfo
import logging.AppLogger
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener

internal class RewardAdLoadListener(val adSlot: PangleRewardedAdapter, val context: Context, val activity: Activity) : PAGRewardedAdLoadListener {
    override fun onAdLoaded(ad: PAGRewardedAd?) {
        adSlot.rewardedAd = ad
        ad?.setAdInteractionListener(RewardedInteractionListener(context, adSlot))
        AppLogger.getInstance().log(adSlot.tag + ":onAdLoaded")
        adSlot.mediationListener?.onAdLoaded(context, null, AdInfo("PG", "RV", adSlot.codeId, null))
    }

    override fun onError(code: Int, message: String) {
        activity.runOnUiThread(RewardedErrorTask(adSlot, context, code, message))
    }
}
