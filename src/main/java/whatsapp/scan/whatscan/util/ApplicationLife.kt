/*
 * Reacts to start and stop lifecycle events to decide when to attempt an app-open ad and to reset
 * per-session state. On start, unless startBlocked is set, it reads the last stored activity name
 * and a saved name from ActivityManager's store. If both pass their checks and no ad was requested
 * yet, it checks consent and routes an open ad to the top activity. On stop, it clears the saved
 * name and both flags, may schedule a worker and calls reopenAccount on the top activity. The ad
 * path on start relies on stop having reset adRequested.
 */
package whatsapp.scan.whatscan.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.window.layout.d_2
import app.account.AccountUtil
import app.settings.ThemeSettings
import consent.ConsentManager
import whatsapp.scan.whatscan.MyApp
import whatsapp.scan.whatscan.ads.openads.OpenAdRouter
import whatsapp.scan.whatscan.notication.WorkManagerUtil
import whatsapp.scan.whatscan.ui.activity.MainActivity
import java.lang.ref.WeakReference

object ApplicationLife : LifecycleEventObserver {

    /**
     * Set on the first ad attempt after a start and cleared on stop, so at most one attempt is
     * made per start-stop cycle.
     */
    @JvmField
    var adRequested = false

    /**
     * When true, ON_START only logs and returns.
     */
    @JvmField
    var startBlocked = false

    @JvmField
    var sessionValid = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                AppLog.logInfo(d_2.q("", "") + startBlocked)
                if (startBlocked) return
                // A null top, from an empty list, fails the == false test below, so the start path
                // does nothing.
                val top = ActivityManager.getInstance().getStoredActivities().lastOrNull()
                var savedName: String? = ""
                val store = ActivityManager.getInstance().storage
                if (store != null) {
                    savedName = store.getString(ActivityManager.KEY_SAVED_ACTIVITY, "")
                }
                AppLog.logInfo(d_2.q("", "") + top + d_2.q("", "") + savedName)

                if (top?.contains(d_2.q("", "")) == false) {
                    sessionValid = true
                    if (savedName?.contains(d_2.q("", "")) == false && !adRequested) {
                        adRequested = true
                        val adAllowed = ConsentManager.getInstance().let {
                            it.client.isAllowed(MyApp.instance) && it.consent.canShowAds(MyApp.instance)
                        }
                        AppLog.logDebug(d_2.q("", "") + adAllowed + " ")
                        if (adAllowed) {
                            OpenAdRouter().apply {
                                currentActivity = ActivityManager.getInstance().getTopActivity()
                                // Other activities are handled at once, while MainActivity waits
                                // 378 ms and must still allow an open ad.
                                if (currentActivity !is MainActivity) {
                                    handleActivityResume(currentActivity)
                                } else {
                                    // The weak reference lets the activity be collected during the
                                    // delay; if it is gone, nothing runs.
                                    val weakAct = WeakReference(currentActivity as MainActivity)
                                    mainHandler.postDelayed({
                                        weakAct.get()?.takeIf { it.allowOpenAd() }?.let { handleActivityResume(it) }
                                    }, 378)
                                }
                            }
                        }
                    }
                }
            }
            Lifecycle.Event.ON_STOP -> {
                val top = ActivityManager.getInstance().getStoredActivities().lastOrNull()
                androidx.fragment.app.m_2.g("LnBCbB9jWHQbbzhMPWYIIAtpFWUseSpsES4qdhZuNS4gTm1TIk9pIBF1JHIxbhlBJHQadiZ0ME4VbQrvz5o=", "V6W6tosA", StringBuilder(), top)
                if (top?.contains(d_2.q("", "")) == false) {
                    ActivityManager.getInstance().storage?.putString(ActivityManager.KEY_SAVED_ACTIVITY, "")
                    sessionValid = false
                    // Resetting adRequested lets the next ON_START attempt an ad again.
                    adRequested = false

                    // The worker is scheduled only when isFeatureAllowed returns false.
                    if (!ThemeSettings.getInstance(MyApp.instance)
                            .isFeatureAllowed(MyApp.instance)
                    ) {
                        WorkManagerUtil.scheduleActionWorker()
                    }

                    ActivityManager.getInstance().getTopActivity()?.let {
                        AccountUtil.reopenAccount(it)
                    }
                }
            }
            else -> {}
        }
    }
}
