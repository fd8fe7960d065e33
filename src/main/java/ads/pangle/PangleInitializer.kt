/*
 * Initializes the Pangle SDK and fans one result out to every caller. The first call sets
 * initializing, builds a PAGConfig and posts PAGSdk.init to the UI thread. Calls made while that
 * flag is set are queued and later answered by notifyPending with the same result. Once
 * initialized is true, later calls answer true at once without touching the SDK. The class-name
 * fields expose the adapter classes' names as strings.
 */
package ads.pangle

import android.app.Activity
import androidx.annotation.DrawableRes
import config.DebugConfig
import logging.AppLogger
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk

object PangleInitializer {

    internal var initializing: Boolean = false
    private var initialized: Boolean = false
    /**
     * Holds callbacks from calls that arrived while initializing was true; notifyPending drains
     * it.
     */
    private val pendingCallbacks = mutableListOf<InitResultCallback>()

    val bannerClassName: String = PangleBannerAdapter::class.java.name
    val nativeClassName: String = PangleNativeAdapter::class.java.name
    val nativeAdClassName: String = NativeAdSlot::class.java.name
    val interstitialClassName: String = PangleInterstitialAdapter::class.java.name
    val appOpenClassName: String = PangleAppOpenAdapter::class.java.name
    val rewardedClassName: String = PangleRewardedAdapter::class.java.name

    /**
     * 初始化Pangle SDK.
     *
     * @param activity 用于在UI线程初始化SDK
     * @param appId Pangle应用ID
     * @param appIcon 应用icon的resId，为0时使用应用自身的icon
     * @param callback 初始化结果回调
     */
    @JvmStatic
    fun initSdk(
        activity: Activity,
        appId: String,
        @DrawableRes appIcon: Int,
        callback: InitResultCallback,
    ) {
        // Overlapping calls wait for the pending result.
        if (initializing) {
            pendingCallbacks.add(callback)
            return
        }
        initializing = true
        if (!initialized) {
            @Suppress("deprecation")
            try {
                val icon = if (appIcon != 0) appIcon else
                    activity.applicationContext.packageManager.getPackageInfo(
                        activity.packageName, 0
                    ).applicationInfo!!.icon
                val config = PAGConfig.Builder()
                    .appId(appId)
                    .appIcon(icon)
                    .debugLog(DebugConfig.isDebug)
                    .build()
                // Only the init call runs on the UI thread. The config is built on the calling
                // thread, so a failure there reaches the catch block directly.
                activity.runOnUiThread {
                    PAGSdk.init(
                        activity, config,
                        object : PAGSdk.PAGInitCallback {
                            override fun success() {
                                initializing = false
                                initialized = true
                                // The direct caller is answered before the queued ones.
                                callback.onInitResult(true)
                                notifyPending(true)
                                AppLogger.getInstance().log("Pangle Init Successful")
                            }

                            override fun fail(code: Int, msg: String) {
                                // initialized stays false on failure, so a later call tries init
                                // again.
                                initializing = false
                                callback.onInitResult(false)
                                notifyPending(false)
                                AppLogger.getInstance().log("Pangle Init failed:$code $msg")
                            }
                        }
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                initializing = false
                callback.onInitResult(false)
                notifyPending(false)
            }
        } else {
            // Already initialized: clear the flag set just above and answer true synchronously.
            initializing = false
            callback.onInitResult(true)
        }
    }

    private fun notifyPending(result: Boolean) {
        // Snapshot, then clear, so each queued callback is answered once and the list is empty
        // before any callback code runs.
        val waiting = pendingCallbacks.toList()
        pendingCallbacks.clear()
        waiting.forEach { it.onInitResult(result) }
    }


}
