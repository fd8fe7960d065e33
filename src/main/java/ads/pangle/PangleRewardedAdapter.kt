/*
 * Loads and shows a Pangle rewarded ad for the mediation layer. load reads app_id and app_icon
 * from the request config's Bundle and codeId from the config. It then initialises the SDK through
 * PangleInitializer and, only on success, calls loadRewarded, which passes a RewardAdLoadListener
 * to PAGRewardedAd.loadAd. codeId, mediationListener and rewardedAd are shared with the listener
 * classes. show uses the held ad once, and destroy detaches its callbacks and drops the listener.
 */
package ads.pangle

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import model.AdError
import model.AdRequestConfig
import androidx.appcompat.widget.i_2
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import adapters.AdController.AdCallback as MediationListener
import adapters.BaseRewardedLoader
import logging.AppLogger

internal class PangleRewardedAdapter : BaseRewardedLoader() {

    override fun getTag(): String = "PangleVideo"
    var codeId = ""
    var appId = ""
    /**
     * The icon is read with the current value as the default, so a reload without app_icon keeps
     * the earlier icon.
     */
    var appIcon = 0
    var mediationListener: MediationListener? = null
    var rewardedAd: PAGRewardedAd? = null
    lateinit var adConfig: i_2

    fun adKey(): String {
        return "$tag@${formatAdUnitId(codeId)}"
    }

    override fun load(
        activity: Activity,
        adConfig: AdRequestConfig,
        mediationListener: MediationListener?
    ) {
        val context = activity.applicationContext
        AppLogger.getInstance().log("$tag:load")
        if (context != null) {
            val config = adConfig.config
            if (config != null && mediationListener != null) {
                this.mediationListener = mediationListener
                try {
                    this.adConfig = config
                    // A value that is not a Bundle throws here and ends in the catch below.
                    val bundle = config.b as Bundle
                    appId = bundle.getString("app_id", "")
                    appIcon = bundle.getInt("app_icon", appIcon)

                    if (TextUtils.isEmpty(appId)) {
                        mediationListener.onAdLoadFailed(context, AdError("$tag:appId is empty"))
                        AppLogger.getInstance().log("$tag:appId is empty")
                        return
                    }

                    // codeId is set only after appId passes, so an empty appId leaves the previous
                    // codeId in place.
                    codeId = this.adConfig.a as String
                    // The callback uses the non-null mediationListener parameter, not the field,
                    // so it still reports an init failure after destroy.
                    PangleInitializer.initSdk(activity, appId, appIcon, object : InitResultCallback {
                        override fun onInitResult(success: Boolean) {
                            if (success) {
                                loadRewarded(activity)
                            } else {
                                val errMsg = ("$tag: init failed")
                                mediationListener.onAdLoadFailed(context, AdError(errMsg))
                                AppLogger.getInstance().log(errMsg)
                            }
                        }
                    })
                } catch (e: Throwable) {
                    AppLogger.getInstance().logError(e)
                    val errMsg = "$tag:loadAd exception ${e}}"
                    mediationListener.onAdLoadFailed(context, AdError(errMsg))
                }
                return
            }
        }
        if (mediationListener == null) {
            throw IllegalArgumentException("$tag:Please check MediationListener is right.")
        }
        val errMsg = "$tag:Please check params is right."
        // This is reached when context or config is null but a listener was given; context may
        // itself be null here.
        mediationListener.onAdLoadFailed(context, AdError(errMsg))
    }

    private fun loadRewarded(activity: Activity) {
        val context = activity.applicationContext
        try {
            PAGRewardedAd.loadAd(
                codeId,
                PAGRewardedRequest(),
                RewardAdLoadListener(this, context, activity)
            )
        } catch (e: Throwable) {
            AppLogger.getInstance().logError(e)
            mediationListener?.onAdLoadFailed(context, AdError("$tag:loadAd exception ${e}}"))
        }
    }

    override fun isLoaded(): Boolean {
        // Ready only means an ad object is held. show clears it.
        return rewardedAd != null
    }

    override fun show(activity: Activity): Boolean {
        try {
            if (isLoaded()) {
                // If this throws, rewardedAd stays set and isLoaded keeps returning true.
                rewardedAd?.show(activity)
                // The field is cleared at once, so a held ad is shown at most once; show then
                // returns false until rewardedAd is set again.
                rewardedAd = null
                return true
            }
        } catch (e: Throwable) {
            AppLogger.getInstance().logError(e)
            mediationListener?.onAdLoadFailed(activity.applicationContext, AdError("$tag:show exception ${e}}"))
        }
        return false
    }

    override fun destroy(activity: Activity) {
        // Both SDK callbacks are detached before the reference is dropped, so the held ad stops
        // calling into its listeners.
        rewardedAd?.setAdInteractionCallback(null)
        rewardedAd?.setAdInteractionListener(null)
        rewardedAd = null
        mediationListener = null
    }
}
