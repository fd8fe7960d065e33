/*
 * Gives a Flutter-side engine one callback object that decides whether ads for given keys may show
 * and starts loading them. canShow and loadAd compare the incoming key against fixed keys from
 * d_2.q: one key builds a request with buildInterRequest and loads it through AdScheduler,
 * reporting success or failure back via EngineHelper.flutterApi, while another builds card
 * requests and loads them through the shared AdRequestManager. Both load paths take the current
 * activity from AppContextHolder, do nothing without one, and need consent from ConsentManager
 * first. Each request comes in three variants chosen by the detected country code. resolveKey
 * reads stored placement values from PrefsStore.
 */
package whatsapp.scan.whatscan.ads.flutter

import adcallback.LoadListener
import adicon.AdIcon as LauncherIcon
import app.ads.loader.BannerLoader
import fallback.FallbackAdUnit as CardOption
import fallback.FallbackAdUnit as InterOption
import kg.ui.resources.DimenValue
import kg.ui.resources.IconResource
import kg.ui.resources.LabelResource
import adbuilder.AdRequestBuilder
import ads.AdHelper as AdHeight
import adx.AdxAdUnit as AdUnit
import android.content.Context
import androidx.window.layout.d_2
import cardad.AdRequestListener
import app.overlay.AdRequestManager
import com.google.ads.ADRequestList
import com.lib.flutter.encrypt.EngineHelper
import app.util2.CommonUtils
import consent.ConsentManager
import engine.AppContextHolder
import engine.EngineCallback
import flags.RemoteFeatureFlags
import app.ads2.AdGate
import app.ads2.AdScheduler
import prefs.AdPrefs
import app.settings.ThemeSettings
import prefs.PrefsStore
import whatsapp.scan.whatscan.util.AppLog
import whatsapp.scan.whatscan.util.PolicyNavigator
import whatsapp.web.whatscan.whatsweb.qrscan.R

/**
 * Singleton holder. The callback keeps no state of its own; all state lives in the singletons it
 * calls.
 */
object FlutterEncryptConfig {

    @JvmField
    val configList = listOf(
        d_2.q("", ""),
        d_2.q("", "")
    )

    @JvmField
    val callback: EngineCallback = object : EngineCallback {
        // Ignores the passed context and decides from the current activity, returning false when
        // there is none. For the first key the result is true if either RemoteFeatureFlags or
        // AdGate allows it; for the second key it is whatever d_2.w() returns; any other key gives
        // false.
        override fun canShow(context: Context, adKey: String): Boolean {
            val activity =
                AppContextHolder.currentActivity ?: return false

            val result: Boolean

            AppLog.logDebug(d_2.q("", "") + adKey)

            if (adKey == d_2.q("", "")) {
                result = RemoteFeatureFlags.isEnabledFor(activity) || AdGate.canShow(activity)
            } else if (adKey == d_2.q("", "")) {
                result = d_2.w()
            } else {
                result = false
            }

            return result
        }

        // Returns nothing. For the first key the outcome arrives later through the listener below.
        // The card key sends nothing back from here, and unmatched keys do nothing at all.
        override fun loadAd(context: Context, adKey: String) {
            val activity =
                AppContextHolder.currentActivity ?: return

            AppLog.logDebug(d_2.q("", "") + adKey)
            if (adKey == d_2.q("", "")) {
                // Turns the load outcome into a boolean sent under one fixed message key: true on
                // load, false on failure. The reply lambda is empty, so any response is ignored.
                // When flutterApi is null, the ?. call skips sending entirely.
                val listener: LoadListener = object : LoadListener {
                    override fun onAdLoaded() {
                        EngineHelper.flutterApi
                            ?.sendRequest(d_2.q("", ""), true) {}
                    }

                    override fun onAdLoadFailed() {
                        EngineHelper.flutterApi
                            ?.sendRequest(d_2.q("", ""), false) {}
                    }
                }
                val consentState = ConsentManager.getInstance().consent
                // Loads only when consent is present and AdGate.canShow is false. With no consent,
                // or with AdGate allowing it, nothing loads and the listener never fires.
                if (consentState.hasConsent(activity) && !AdGate.canShow(activity)) {
                    val loader = AdScheduler.getInstance()
                    // Uses the stored preference value only when it is set; otherwise it passes an
                    // empty string as the language.
                    val language = if (AdPrefs.getPrefs(activity).isSet) {
                        AdPrefs.getPrefs(activity).value
                    } else {
                        ""
                    }
                    // For each slot below, this flag picks the Default-suffixed AdRequestBuilder
                    // field instead of the plain one. For example, with the flag on in the
                    // fallback branch, the unit is interUnitDefault rather than interUnit.
                    val isDefault = ThemeSettings.getInstance(activity).isDefaultFeatureOn()
                    val country = CommonUtils.detectCountryCode(activity)
                    // Only an exact match on one of the two country keys picks a named branch; any
                    // other code, including one the detector cannot resolve, goes to else. The
                    // first branch passes null for the two middle icon slots, while the other two
                    // branches fill all three IconResource slots.
                    when (country) {
                        d_2.q("", "") -> loader.load(
                            activity,
                            AdRequestBuilder.buildInterRequest(
                                activity,
                                language,
                                AdUnit(
                                    if (isDefault) AdRequestBuilder.interUnitRegionADefault else AdRequestBuilder.interUnitRegionA
                                ),
                                LauncherIcon(R.mipmap.ic_launcher),
                                null,
                                null,
                                IconResource(
                                    activity,
                                    if (isDefault) AdRequestBuilder.interBaseRegionADefault else AdRequestBuilder.interBaseRegionA
                                ),
                                InterOption(
                                    activity,
                                    AdRequestBuilder.sharedOption,
                                    if (isDefault) AdRequestBuilder.interOptionRegionADefault else AdRequestBuilder.interOptionRegionA
                                )
                            ),
                            listener
                        )

                        d_2.q("", "") -> loader.load(
                            activity,
                            AdRequestBuilder.buildInterRequest(
                                activity,
                                language,
                                AdUnit(
                                    if (isDefault) AdRequestBuilder.interUnitRegionBDefault else AdRequestBuilder.interUnitRegionB
                                ),
                                LauncherIcon(R.mipmap.ic_launcher),
                                IconResource(
                                    activity,
                                    if (isDefault) AdRequestBuilder.interTopRegionBDefault else AdRequestBuilder.interTopRegionB
                                ),
                                IconResource(
                                    activity,
                                    if (isDefault) AdRequestBuilder.interMidRegionBDefault else AdRequestBuilder.interMidRegionB
                                ),
                                IconResource(
                                    activity,
                                    if (isDefault) AdRequestBuilder.interBaseRegionBDefault else AdRequestBuilder.interBaseRegionB
                                ),
                                InterOption(
                                    activity,
                                    AdRequestBuilder.sharedOption,
                                    if (isDefault) AdRequestBuilder.interOptionRegionBDefault else AdRequestBuilder.interOptionRegionB
                                )
                            ),
                            listener
                        )

                        else -> loader.load(
                            activity,
                            AdRequestBuilder.buildInterRequest(
                                activity,
                                language,
                                AdUnit(
                                    if (isDefault) AdRequestBuilder.interUnitDefault else AdRequestBuilder.interUnit
                                ),
                                LauncherIcon(R.mipmap.ic_launcher),
                                IconResource(
                                    activity,
                                    if (isDefault) AdRequestBuilder.interTopDefault else AdRequestBuilder.interTop
                                ),
                                IconResource(
                                    activity,
                                    if (isDefault) AdRequestBuilder.interMidDefault else AdRequestBuilder.interMid
                                ),
                                IconResource(
                                    activity,
                                    if (isDefault) AdRequestBuilder.interBaseDefault else AdRequestBuilder.interBase
                                ),
                                InterOption(
                                    activity,
                                    AdRequestBuilder.sharedOption,
                                    if (isDefault) AdRequestBuilder.interOptionDefault else AdRequestBuilder.interOption
                                )
                            ),
                            listener
                        )
                    }
                }
            } else if (adKey == d_2.q("", "")) {
                // Unlike the other key, this path checks only consent and never consults AdGate.
                val consentState = ConsentManager.getInstance().consent
                if (consentState.hasConsent(activity)) {
                    // The value is a float in pixels because getDimension returns pixels. For
                    // example, with a width of 1080 px and the dimension at 150 px, it is 1080 −
                    // 300 = 780.
                    var availableHeightStr = (
                            activity.getResources().getDisplayMetrics().widthPixels -2 *
                                    activity.getResources().getDimension(R.dimen.cm_dp_50)
                            )
                    try {
                        val screenHeight = activity.getResources().getDisplayMetrics().heightPixels
                        val screenWidth = activity.getResources().getDisplayMetrics().widthPixels
                        // Float math keeps the fraction. For example, 2340 / 1080 gives about
                        // 2.17, so 780 stays, while 2000 / 1600 gives 1.25, so it is halved.
                        val aspectRatio = screenHeight * 1.0f / screenWidth
                        // Screens at most 1.5 times taller than wide get half the width
                        if (aspectRatio <= 1.5) {
                            // For the 1600 px wide case above, 1600 − 300 = 1300 becomes 650.
                            availableHeightStr /= 2.0f
                        }
                    } catch (e: Exception) {
                        // On failure the width is only logged and left unhalved, and loading
                        // continues.
                        AppLog.logError(e.message, e)
                    }
                    val adRequestManager = AdRequestManager.getInstance()
                    // This language comes from d_2.s, not from AdPrefs as in the other path.
                    val language = d_2.s(activity)
                    val country = CommonUtils.detectCountryCode(activity)
                    // The card configs are built before taking the lock, so the layout and
                    // resource work runs outside the synchronized block. The country branches
                    // mirror the ones above: the first gets null top and mid labels.
                    val cardConfigs = when (country) {
                        d_2.q("", "") -> AdRequestBuilder.buildCardRequest(
                            activity,
                            R.layout.ad_native_card_language,
                            language,
                            AdUnit(AdRequestBuilder.cardUnitRegionA),
                            AdHeight(-1.0f),
                            DimenValue(availableHeightStr),
                            LauncherIcon(R.mipmap.ic_launcher),
                            null,
                            null,
                            LabelResource(
                                activity,
                                AdRequestBuilder.cardBaseRegionA
                            ),
                            CardOption(
                                activity,
                                AdRequestBuilder.sharedOption,
                                AdRequestBuilder.cardOptionRegionA
                            )
                        )

                        d_2.q("", "") -> AdRequestBuilder.buildCardRequest(
                            activity,
                            R.layout.ad_native_card_language,
                            language,
                            AdUnit(AdRequestBuilder.cardUnitRegionB),
                            AdHeight(-1.0f),
                            DimenValue(availableHeightStr),
                            LauncherIcon(R.mipmap.ic_launcher),
                            LabelResource(
                                activity,
                                AdRequestBuilder.cardTopRegionB
                            ),
                            LabelResource(
                                activity,
                                AdRequestBuilder.cardMidRegionB
                            ),
                            LabelResource(
                                activity,
                                AdRequestBuilder.cardBaseRegionB
                            ),
                            CardOption(
                                activity,
                                AdRequestBuilder.sharedOption,
                                AdRequestBuilder.cardOptionRegionB
                            )
                        )

                        else -> AdRequestBuilder.buildCardRequest(
                            activity,
                            R.layout.ad_native_card_language,
                            language,
                            AdUnit(AdRequestBuilder.cardUnit),
                            AdHeight(-1.0f),
                            DimenValue(availableHeightStr),
                            LauncherIcon(R.mipmap.ic_launcher),
                            LabelResource(
                                activity,
                                AdRequestBuilder.cardTop
                            ),
                            LabelResource(
                                activity,
                                AdRequestBuilder.cardMid
                            ),
                            LabelResource(
                                activity,
                                AdRequestBuilder.cardBase
                            ),
                            CardOption(
                                activity,
                                AdRequestBuilder.sharedOption,
                                AdRequestBuilder.cardOption
                            )
                        )
                    }
                    // Locking on the shared manager makes the three checks below and the loader
                    // setup atomic for every caller that goes through here. The order matters:
                    // accepted terms come first, then an existing loader, and only then a new
                    // load.
                    synchronized(adRequestManager) {
                        // When PolicyNavigator reports the terms as accepted, the manager is
                        // refreshed and the freshly built cardConfigs are discarded.
                        if (PolicyNavigator.isTermsAccepted(activity)) {
                            AppLog.logDirect(adRequestManager.tag, d_2.q("", ""))
                            adRequestManager.refresh(activity)
                            return@synchronized
                        }
                        // A non-null loader means a load was already started, so repeated calls
                        // log and return without starting a second one.
                        if (adRequestManager.loader != null) {
                            AppLog.logDirect(adRequestManager.tag, d_2.q("", ""))
                            return@synchronized
                        }
                        // The request list is constructed with an AdRequestListener created over
                        // the same manager.
                        val requestList = ADRequestList(
                            AdRequestListener(adRequestManager)
                        )
                        requestList.addAll(cardConfigs)
                        // The loader is assigned inside the lock before start, so any later caller
                        // sees it at the check above. The !! below depends on this assignment in
                        // the same block.
                        adRequestManager.loader = BannerLoader(false)
                        AppLog.logDirect(adRequestManager.tag, d_2.q("", ""))
                        // Set before start, so the flag is already true while the loader runs.
                        adRequestManager.loading = true
                        adRequestManager.loader!!.start(
                            activity,
                            requestList,
                            true
                        )
                    }
                }
            }
        }

        // Returns the string stored under the placement name. A missing entry, or a null stored
        // value, yields an empty string.
        override fun resolveKey(context: Context, placement: String): String {
            val key = PrefsStore.getPreferences(context).getString(placement, "") ?: ""
            return key
        }

        // Always reports enabled, whatever the key or state.
        override fun isEnabled(): Boolean {
            return true
        }
    }
}
