/*
 * Relays a Pangle rewarded ad's show, click, dismiss and reward events to the adapter's mediation
 * listener as impression, click, close and rewarded calls, logging each; failed rewards are only
 * logged.
 */
package ads.pangle

import android.content.Context
import model.AdInfo
import logging.AppLogger
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener

internal class RewardedInteractionListener(
    val context: Context,
    val adapter: PangleRewardedAdapter
) : PAGRewardedAdInteractionListener {

    override fun onAdShowed() {
        AppLogger.getInstance().log("${adapter.tag}:onAdShowed")
        adapter.mediationListener?.onAdImpression(context)
    }

    override fun onAdClicked() {
        AppLogger.getInstance().log("${adapter.tag}:onAdClicked")
        // The click info is built from the adapter's codeId at click time and tagged "RV", where
        // the app-open listener uses "O".
        adapter.mediationListener?.onAdClicked(context, AdInfo("PG", "RV", adapter.codeId, null))
    }

    override fun onAdDismissed() {
        AppLogger.getInstance().log("${adapter.tag}:onAdDismissed")
        adapter.mediationListener?.onAdClosed(context)
    }

    override fun onUserEarnedReward(reward: PAGRewardItem?) {
        AppLogger.getInstance().log("${adapter.tag}:onUserEarnedReward")
        // The reward item is not passed on; onRewarded gets only the context.
        adapter.mediationListener?.onRewarded(context)
    }

    override fun onUserEarnedRewardFail(errCode: Int, errMsg: String) {
        AppLogger.getInstance().log("${adapter.tag}:onUserEarnedRewardFail, errorCode: $errCode $errMsg")
    }
}
