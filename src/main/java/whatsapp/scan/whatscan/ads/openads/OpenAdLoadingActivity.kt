/*
 * Shows a full-screen loading screen while an app-open ad is found, then either has OpenAdManager
 * show the ad or closes itself. initViews builds the screen, starts the entrance animations and
 * picks a path. When sPopResume is set or an ad is already cached, it only waits or shows.
 * Otherwise it builds a region-specific request list, checks the stored time against the
 * configured interval and the manager's loading state, and may start a new OpenAdLoader. A
 * CountDownTimer asks the manager every 200 ms and shows the ad once it is ready while the screen
 * is resumed, or dismisses; the companion keeps the one live instance so start and the static
 * dismiss can reach it.
 */
package whatsapp.scan.whatscan.ads.openads

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.window.layout.d_2
import com.google.ads.ADRequestList
import adbuilder.AdRequestBuilder
import adconfig.AdConfigHolder
import adconfig.CustomAdConfig
import adexpire.AdExpireConfig
import adicon.AdIcon
import adloader.OpenAdLoader
import adunit.OpenAdUnit
import ui.base.BaseMvpActivity as BaseBindingActivity
import consent.ConsentManager
import app.binding.OpenAdLoadingBinding
import fallback.FallbackAdUnit
import app.util2.CommonUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mediation.MediationAdUnit
import app.settings.ThemeSettings
import app.device.StatusBarUtils
import whatsapp.scan.whatscan.util.PolicyNavigator
import whatsapp.scan.whatscan.util.AppLog
import whatsapp.scan.whatscan.util.AppUtils
import whatsapp.scan.whatscan.util.MmkvStore
import whatsapp.scan.whatscan.view.LottieNoSaveView
import whatsapp.web.whatscan.whatsweb.qrscan.R

class OpenAdLoadingActivity : BaseBindingActivity<OpenAdLoadingBinding>() {
    /**
     * Polling timer made by startAdCheckTimer; the tick handler cancels it after showing the ad so
     * the ad is not shown again on the next tick, and finish cancels and clears it.
     */
    var timer: CountDownTimer? = null

    /**
     * Looks up the three required views in order and moves missingId forward before each lookup,
     * so the thrown NullPointerException names the first view that was not found; the layout root
     * must be a RelativeLayout because of the cast.
     */
    override fun createBinding(inflater: LayoutInflater): OpenAdLoadingBinding {
        val view = inflater.inflate(R.layout.activity_open_ad_loading, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.iv_loading
        val ivLoading = CommonUtils.findChildViewById(view, R.id.iv_loading) as LottieNoSaveView?
        if (ivLoading != null) {
            missingId = R.id.progress
            val progress = CommonUtils.findChildViewById(view, R.id.progress) as LottieNoSaveView?
            if (progress != null) {
                missingId = R.id.tv_welcome_back
                val tvWelcomeBack = CommonUtils.findChildViewById(view, R.id.tv_welcome_back) as TextView?
                if (tvWelcomeBack != null) {
                    return OpenAdLoadingBinding(view as RelativeLayout, ivLoading, progress, tvWelcomeBack)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(d_2.q("", "") + resourceName)
    }

    override fun initViews(bundle: Bundle?) {
        AppLog.logDebug(OpenAdManager.logTag + d_2.q("", "") + (timer == null))
        // Stored before any ad logic so the companion's dismiss, called from the timer and the
        // back key below, can finish this screen.
        instance = this
        val root = binding.root
        root.tag = StatusBarUtils.value
        // push the content below the status bar only once
        var isSetMargined = root.getTag(-123)
        // The tag keeps the status-bar height from being added twice if this runs again on the
        // same root: with a 24 px bar and a top margin of 0 the margin becomes 24, not 48.
        if (isSetMargined == null || !(isSetMargined as Boolean)) {
            val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                StatusBarUtils.getSystemStatusBarHeight() + layoutParams.topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin,
            )
            root.setTag(-123, true)
        }

        // Night mode sets the loader animation, the root background and the status-bar colour, so
        // all three follow the same theme.
        var isBlackTheme = ThemeSettings.getInstance(
            baseContext
        ).isNightModeActive(baseContext)
        binding.ivLoading.setAnimation(
            if (isBlackTheme) d_2.q("", "")
            else d_2.q("", "")
        )
        binding.progress.setAnimation(d_2.q("", ""))
        binding.root.setBackgroundResource(if (isBlackTheme) R.color.black else R.color.white)

        // ShowLottieListener shows and starts the progress animation only when the loader
        // animation ends, so the two play one after the other.
        binding.ivLoading.addAnimatorListener(ShowLottieListener(binding))
        binding.ivLoading.playAnimation()
        // After one second the welcome text is animated on a float property from the screen width
        // down to 0 over 1500 ms; ShowViewListener makes it visible as the animation starts.
        MainScope().launch {
            delay(1000)
            val ofFloat2 = ObjectAnimator.ofFloat(
                binding.tvWelcomeBack,
                d_2.q("", ""),
                *floatArrayOf(AppUtils.getScreenWidth(baseContext).toFloat(), 0.0f)
            )
            ofFloat2.setDuration(1500)
            ofFloat2.addListener(ShowViewListener(binding))
            ofFloat2.start()
        }
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(baseContext, if (isBlackTheme) R.color.black else R.color.white), isBlackTheme)
        val decorView = window.decorView as ViewGroup
        decorView.systemUiVisibility = decorView.systemUiVisibility or 4610

        // A launch with sPopResume set only waits on the timer and sends no request; a cached ad
        // is shown at once; in every other case the timer starts and a new load may be sent.
        if (sPopResume) {
            startAdCheckTimer(this)
        } else if (OpenAdManager.getInstance().isAdAvailable(this)) {
            // 如果缓存有就展示
            AppLog.logDebug(OpenAdManager.logTag + d_2.q("", "") + "OpenAdLoadingActivity" + d_2.q("", ""))
            OpenAdManager.getInstance().showAdIfReady(this)
            // The progress animation is hidden once the manager has been asked to show the ad.
            binding?.progress?.visibility = View.GONE
        } else {
            AppLog.logDebug(OpenAdManager.logTag + d_2.q("", "") + "OpenAdLoadingActivity" + d_2.q("", "") + ThemeSettings.getInstance(this).isDefaultFeatureOn)
            startAdCheckTimer(this)
            val manager = OpenAdManager.getInstance()
            // An empty custom id is passed whenever the custom config is disabled.
            val customAdId = if (CustomAdConfig.getInstance(this).enabled) CustomAdConfig.getInstance(this).value else ""
            val isDefaultFeatureOn = ThemeSettings.getInstance(this).isDefaultFeatureOn
            // pick the ad unit set by region code
            val regionCode = CommonUtils.getRegionCode(this)
            // The first region passes null for the first two mediation slots and a single
            // mediation unit, while the second region and the default set pass three mediation
            // units; isDefaultFeatureOn switches each set to its Alt ids.
            val requestConfigs = if (regionCode == d_2.q("", "")) {
                if (isDefaultFeatureOn) {
                    AdRequestBuilder.buildRequestList(
                        this, customAdId, OpenAdUnit(AdRequestBuilder.openIdRegionOneAlt), AdIcon(R.mipmap.ic_launcher),
                        null, null, MediationAdUnit(this, AdRequestBuilder.mediationIdRegionOneAlt),
                        FallbackAdUnit(this, AdRequestBuilder.fallbackSharedId, AdRequestBuilder.fallbackIdRegionOneAlt)
                    )
                } else {
                    AdRequestBuilder.buildRequestList(
                        this, customAdId, OpenAdUnit(AdRequestBuilder.openIdRegionOne), AdIcon(R.mipmap.ic_launcher),
                        null, null, MediationAdUnit(this, AdRequestBuilder.mediationIdRegionOne),
                        FallbackAdUnit(this, AdRequestBuilder.fallbackSharedId, AdRequestBuilder.fallbackIdRegionOne)
                    )
                }
            } else if (regionCode == d_2.q("", "")) {
                if (isDefaultFeatureOn) {
                    AdRequestBuilder.buildRequestList(
                        this, customAdId, OpenAdUnit(AdRequestBuilder.openIdRegionTwoAlt), AdIcon(R.mipmap.ic_launcher),
                        MediationAdUnit(this, AdRequestBuilder.mediationIdRegionTwoAlt1),
                        MediationAdUnit(this, AdRequestBuilder.mediationIdRegionTwoAlt2),
                        MediationAdUnit(this, AdRequestBuilder.mediationIdRegionTwoAlt3),
                        FallbackAdUnit(this, AdRequestBuilder.fallbackSharedId, AdRequestBuilder.fallbackIdRegionTwoAlt)
                    )
                } else {
                    AdRequestBuilder.buildRequestList(
                        this, customAdId, OpenAdUnit(AdRequestBuilder.openIdRegionTwo), AdIcon(R.mipmap.ic_launcher),
                        MediationAdUnit(this, AdRequestBuilder.mediationIdRegionTwo1),
                        MediationAdUnit(this, AdRequestBuilder.mediationIdRegionTwo2),
                        MediationAdUnit(this, AdRequestBuilder.mediationIdRegionTwo3),
                        FallbackAdUnit(this, AdRequestBuilder.fallbackSharedId, AdRequestBuilder.fallbackIdRegionTwo)
                    )
                }
            } else {
                if (isDefaultFeatureOn) {
                    AdRequestBuilder.buildRequestList(
                        this, customAdId, OpenAdUnit(AdRequestBuilder.openIdDefaultAlt), AdIcon(R.mipmap.ic_launcher),
                        MediationAdUnit(this, AdRequestBuilder.mediationIdDefaultAlt1),
                        MediationAdUnit(this, AdRequestBuilder.mediationIdDefaultAlt2),
                        MediationAdUnit(this, AdRequestBuilder.mediationIdDefaultAlt3),
                        FallbackAdUnit(this, AdRequestBuilder.fallbackSharedId, AdRequestBuilder.fallbackIdDefaultAlt)
                    )
                } else {
                    AdRequestBuilder.buildRequestList(
                        this, customAdId, OpenAdUnit(AdRequestBuilder.openIdDefault), AdIcon(R.mipmap.ic_launcher),
                        MediationAdUnit(this, AdRequestBuilder.mediationIdDefault1),
                        MediationAdUnit(this, AdRequestBuilder.mediationIdDefault2),
                        MediationAdUnit(this, AdRequestBuilder.mediationIdDefault3),
                        FallbackAdUnit(this, AdRequestBuilder.fallbackSharedId, AdRequestBuilder.fallbackIdDefault)
                    )
                }
            }
            // With the terms accepted, the manager's ad is destroyed and the screen closes without
            // loading; a load can only start in the other branch.
            if (PolicyNavigator.isTermsAccepted(this)) {
                manager.destroyAd(this)
                AppLog.logDebug(OpenAdManager.logTag + d_2.q("", ""))
                dismiss()
            } else {
                val interval = AdConfigHolder.getInstance().config.getAppOpenInterval(this)
                val storedTime = MmkvStore.Holder.INSTANCE.getLong2(d_2.q("", ""), 0L)
                // Example: with an interval of 30000 ms and a stored time 45000 ms ago, elapsed is
                // 45000 and canLoad is true; with a stored value of 0, elapsed is the whole
                // current time, so canLoad is true unless the interval is larger still.
                val elapsed = System.currentTimeMillis() - storedTime
                // only go on once more than the configured interval has passed since the stored time
                val canLoad = elapsed > interval
                AppLog.logDebug(
                    OpenAdManager.logTag + d_2.q("", "") + canLoad +
                        d_2.q("", "") + elapsed +
                        d_2.q("", "") + interval +
                        d_2.q("", "")
                )
                if (!canLoad) {
                    AppLog.logDebug(OpenAdManager.logTag + d_2.q("", ""))
                    dismiss()
                } else {
                    // Decides whether a new request is skipped. A load still running is destroyed
                    // and its flag cleared, which leaves the variable false and starts a fresh
                    // load. With no ad available, a load older than the expiry time is destroyed
                    // and reloaded, and a loader still within that time is left alone. An
                    // available ad also skips the load.
                    var isLoadingOrReady = false
                    if (manager.isLoadingAd) {
                        manager.destroyAd(this)
                        manager.isLoadingAd = false
                    } else if (!manager.isAdAvailable(this)) {
                        // A loadTime of 0 means no load was stamped, so the expiry check is
                        // skipped; for example, with an expiry of 14400000 ms and a load 18000000
                        // ms ago, the old ad is destroyed and a new one requested.
                        if (manager.loadTime != 0L && System.currentTimeMillis() - manager.loadTime > AdExpireConfig.getExpireTime(this)) {
                            manager.destroyAd(this)
                        } else if (manager.adLoader != null) {
                            isLoadingOrReady = true
                        }
                    } else {
                        isLoadingOrReady = true
                    }
                    if (isLoadingOrReady) {
                        AppLog.logDebug(OpenAdManager.logTag + d_2.q("", ""))
                    } else {
                        // The new loader is stored on the manager before load is called, and
                        // loadTime is stamped after it, so onResume and later runs of initViews
                        // see this load as the current one.
                        val requestList = ADRequestList(OpenAdLoadListener(manager, this))
                        requestList.addAll(requestConfigs)
                        OpenAdLoader().also { manager.adLoader = it }.load(this, requestList, true)
                        manager.loadTime = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    /**
     * The wait comes from the interstitial timeout config: -1 means no limit (Long.MAX_VALUE), and
     * any other value is the total wait in ms, with a check every 200 ms.
     */
    fun startAdCheckTimer(activity: Activity) {
        val adCacheTime = AdConfigHolder.getInstance().config.getInterstitialTimeout(activity)
        AppLog.logDebug(OpenAdManager.logTag + d_2.q("", "") + adCacheTime)
        val cacheTime = if (adCacheTime == -1L) Long.MAX_VALUE else adCacheTime
        val checkManageDialogTimer = object: CountDownTimer(cacheTime, 200) {

            // Counts waited ms in 200 ms steps for the log; after 5 ticks it reads 1000.
            var current: Long = 0L

            // At the end of the wait the ad is shown only if it is available and the screen is
            // resumed; every other case closes the screen, so it does not stay open after the
            // timeout.
            override fun onFinish() {
                val adReady = OpenAdManager.getInstance().isAdAvailable(activity)
                if (adReady) {
                    if (resumed) {
                        AppLog.logDebug(OpenAdManager.logTag + d_2.q("", ""))
                        OpenAdManager.getInstance().showAdIfReady(activity)
                        binding?.progress?.visibility = View.GONE
                    } else {
                        dismiss()
                    }
                } else {
                    AppLog.logDebug(OpenAdManager.logTag + d_2.q("", ""))
                    dismiss()
                }

            }

            // Each tick asks whether an ad is available. Showing it while resumed cancels this
            // timer so onFinish does not run. An ad that turns up while the screen is not resumed
            // closes the screen. Ticks without an ad do nothing.
            override fun onTick(millisUntilFinished: Long) {
                current += 200
                val adReady = OpenAdManager.getInstance().isAdAvailable(activity)
                if (adReady) {
                    // 如果缓存有就展示
                    if (resumed) {
                        AppLog.logDebug(OpenAdManager.logTag + d_2.q("", "") + current)
                        OpenAdManager.getInstance().showAdIfReady(activity)
                        binding?.progress?.visibility = View.GONE
                        timer?.cancel()
                    } else {
                        AppLog.logDebug(OpenAdManager.logTag + d_2.q("", "") + current)
                        dismiss()
                    }
                }

            }
        }
        timer = checkManageDialogTimer
        checkManageDialogTimer.start()
    }


    /**
     * The back key is always consumed: with sPopResume set it closes the screen, otherwise it only
     * logs, so back does not close the screen during a first load.
     */
    override fun onKeyDown(paramInt: Int, paramKeyEvent: KeyEvent): Boolean {

        if (KeyEvent.KEYCODE_BACK == paramInt) {
            if (sPopResume) {
                dismiss()
            } else {
                AppLog.logDebug(OpenAdManager.logTag + d_2.q("", ""))
            }
            return true
        }
        return super.onKeyDown(paramInt, paramKeyEvent)
    }

    /**
     * Cancelling the timer stops later ticks from showing the ad or calling dismiss after the
     * screen is gone, and clearing instance makes later dismiss calls only log.
     */
    override fun finish() {
        super.finish()
        timer?.cancel()
        timer = null
        AppLog.logDebug(OpenAdManager.logTag + d_2.q("", ""))
        instance = null
    }
    /**
     * If the manager has a loader whose load is still running when this screen comes to the
     * foreground, that load is destroyed and the screen closes.
     */
    override fun onResume() {
        super.onResume()
        val manager = OpenAdManager.getInstance()
        AppLog.logDebug(OpenAdManager.logTag + d_2.q("", "") + ((manager.adLoader != null && manager.isLoadingAd)))
        val currentManager = OpenAdManager.getInstance()
        if (currentManager.adLoader != null && currentManager.isLoadingAd) {
            OpenAdManager.getInstance().destroyAd(this)
            dismiss()
        }

    }
    /**
     * Holds only the binding and chains the progress animation after the loader animation.
     */
    private class ShowLottieListener(private val dataBinding: OpenAdLoadingBinding) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) {
            super.onAnimationEnd(animator)
            dataBinding.progress.visibility = View.VISIBLE
            dataBinding.progress.playAnimation()
        }
    }

    /**
     * Makes the welcome text visible at the start of its animation rather than at the end.
     */
    private class ShowViewListener(private val dataBinding: OpenAdLoadingBinding) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animator: Animator) {
            super.onAnimationStart(animator)
            dataBinding.tvWelcomeBack.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Set by start before the screen is launched; initViews and the back key read it to choose
         * the wait-only path.
         */
        var sPopResume = false
        /**
         * Set in initViews and cleared in finish; only one screen is tracked, so a second launch
         * replaces the reference.
         */
        private var instance: OpenAdLoadingActivity? = null

        /**
         * Finishes the tracked screen with no exit animation; when no screen is tracked it only
         * logs.
         */
        fun dismiss() {
            instance?.let {
                if (!it.isFinishing || !it.isDestroyed) {
                    instance?.finish()
                    instance?.overridePendingTransition(0, 0)
                }
            }
            AppLog.logDebug(OpenAdManager.logTag + d_2.q("", ""))
        }

        /**
         * sPopResume must be set before startActivity because initViews reads it when the new
         * screen is created; the zero transition removes the enter animation.
         */
        fun start(activity: Activity, popResume: Boolean) {
            sPopResume = popResume
            activity.startActivity(Intent(activity, OpenAdLoadingActivity::class.java))
            activity.overridePendingTransition(0, 0)
        }
    }
}
