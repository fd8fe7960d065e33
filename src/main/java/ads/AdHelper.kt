/*
 * Supplies ad settings read from remote config, shows and preloads two cached native ads, builds
 * and looks up ad requests per source, and holds static helpers for system properties, arrays,
 * coroutines, GL, lifecycles and argument checks. Most instance getters read one key from
 * RemoteConfigStore with a fixed fallback passed alongside it, and some parse the text further
 * with parseBoolean, parseIntOrDefault or JSONObject. Native ads move in two steps: a preload
 * method builds a request list and stores a NativeAdLoader as the cache's pending loader, and a
 * later show call promotes the pending view and loader to current and attaches the view to a
 * container. The two caches are shared singletons; preloading locks on the cache, while showing
 * does not. The coroutine helpers work together: runWithContext hands its block to
 * startUndispatched whenever no dispatch is needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package ads

import adconfig.AdConfig
import adconfig.AdConfigHolder
import adicon.AdIcon
import adloader.NativeAdLoader
import adlookup.AdLookup
import app.util2.CommonUtils
import model.AdRequestConfig as AdRequestEntry
import adsclient.SettingManagerCreatorProxy
import adsize.AdDimensions
import adsource.AdSource
import kg.ui.resources.ResourceBase as AdxNativeAdUnit
import kg.ui.resources.ResourceBase as BackupAdUnit
import kg.ui.resources.ResourceBase as CustomAdUnit
import kg.ui.resources.ResourceBase as StandardAdUnit
import kg.ui.resources.IconResource as NativeAdUnit
import kg.ui.resources.DimenValue as SizeRatio
import adunits.AdUnits
import adx.AdxAdUnit
import android.app.Activity
import android.content.Context
import android.opengl.GLES20
import android.opengl.GLU
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.text.Spannable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import lifecycle2.ActivityLifecycleProvider as ActivityView
import lifecycle2.FragmentLifecycleProvider as FragmentView
import config.DebugConfig
import card.CardDelegate
import kg.ui.resources.ResourceBase
import card.CardImpl
import card.RoundedBackground
import card.ShadowPadding
import com.google.ads.ADRequestList
import com.google.android.gms.internal.ads.zzbdx
import com.google.android.gms.internal.ads.zzcas
import com.google.android.gms.internal.ads.zzcat
import com.google.android.gms.internal.ads.zzcav
import com.google.android.gms.internal.ads.zzcbj
import com.google.android.gms.internal.measurement.zzoj
import com.google.android.gms.internal.play_billing.zzhl
import java.util.function.Function as ValueFunction
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.FragmentEvent
import androidx.core.content.ContextCompat as ResourceCompat
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.Continuation as ResumeTarget
import kotlinx.coroutines.Deferred as DeferredValue
import kotlinx.coroutines.DispatchedCoroutine as DispatchedTask
import kotlinx.coroutines.CompletedExceptionally as FailedResult
import kotlinx.coroutines.Job as JobHandle
import kotlinx.coroutines.CoroutineScope as Scope
import kotlinx.coroutines.UndispatchedCoroutine as UndispatchedTask
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import debuglog.AdDebugLogClient
import whatsapp.scan.whatscan.util.AppLog
import com.bumptech.glide.load.engine.Resource
import com.google.android.exoplayer2.extractor.DummyTrackOutput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import fallback.FallbackAdUnit
import kotlin.jvm.functions.Function2 as BinaryFunction
import com.google.android.exoplayer2.util.Log as GlLogger
import io.flutter.view.FlutterView
import java.io.Closeable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.internal.ScopeCoroutine as ScopedTask
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import com.trello.rxlifecycle2.LifecycleTransformer as LifecycleBinding
import com.trello.rxlifecycle2.RxLifecycle
import com.bumptech.glide.load.Options
import app.util3.ValueSupplier
import mediation.MediationSettings
import nativead.HowToAdLoadCallback
import nativead.HowToNativeAdCache
import nativead.MainAdLoadCallback
import nativead.MainNativeAdCache
import org.json.JSONException
import org.json.JSONObject
import kotlin.ranges.IntRange as IntInterval
import config.RemoteConfig as RemoteConfigStore
import io.reactivex.Observable as EventStream
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import user.UserState
import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebHowToActivity
import whatsapp.scan.whatscan.util.ActivityState
import whatsapp.scan.whatscan.util.AppUtils as CommonUtil
import whatsapp.scan.whatscan.util.AnalyticsUtils as EventUtil
import whatsapp.scan.whatscan.util.AppLog as LogUtil
import whatsapp.scan.whatscan.util.MmkvStore as SpUtil
import whatsapp.web.whatscan.whatsweb.qrscan.R

/**
 * Implements several unrelated interfaces at once. The class declares no fields, so its card,
 * config and pass-through methods work only from their arguments and the singletons they call, and
 * the companion's preallocated instances carry no state of their own.
 */
open class AdHelper() : ResourceTranscoder<Any, Any>, ExtractorOutput, AdConfig, ValueFunction<Any?, Any?>, CardImpl, zzcav, ValueSupplier<Any?> {

    constructor(scale: Float) : this()

    constructor(view: FlutterView, platform: Any?) : this()

    /**
     * KEY serves as both the getRawString default and the fallback for an empty value.
     * Boolean.parseBoolean returns true only for a case-insensitive "true", so any other stored
     * text, including malformed config, turns this check off.
     */
    override fun isPageAdAllowed(context: Context): Boolean {
        val KEY = androidx.window.layout.d_2.q("G3JHZQ==", "sQWlUWxm")
        val json: String? = RemoteConfigStore.getInstance().getRawString(context,
            androidx.window.layout.d_2.q("BnNtcx5vTl8FaDd0J18aZSVfH28uZCBuBV8gYTlpBGUwYVZz", "MKQJbNMr"), KEY)
        return java.lang.Boolean.parseBoolean(
            if (!TextUtils.isEmpty(json)) json else KEY
        )
    }

    override fun getTestDeviceId(context: Context): String? {
        // Always null, so no test device id is supplied from this config.
        return null
    }
    override fun getBannerRefreshLimit(context: Context): Int {
        // The -1 passed to getInt is the fallback used when RemoteConfigStore has no value for the
        // key.
        val KEY = androidx.window.layout.d_2.q("AHBXbilhXV8ebzdkPW4KXyN1AWE7aSZu", "44pWJeXr")
        return RemoteConfigStore.getInstance().getInt(context, KEY, -1)
    }
    override fun getDailyInterstitialLimit(context: Context): Int {
        // The fallback passed to getInt is 0.
        return RemoteConfigStore.getInstance().getInt(context,
            androidx.window.layout.d_2.q("GGhTdAVfTmUQXz5vI3QCXytvEmQmbi5fPmgqdzR0Wm1l", "XbwbMEk3"), 0)
    }

    override fun getAppOpenInterval(context: Context): Int {
        // The fallback 60 * 1000 evaluates to 60000; getInterstitialInterval and
        // getMainBannerInterval pass the same fallback.
        return RemoteConfigStore.getInstance().getInt(context,
            androidx.window.layout.d_2.q("D2QsZz1vFWEkXzllInUDcxNfGm4EZSJ2KWw=", "Hma6wfKL"), 60 * 1000)
    }
    override fun isAdSdkEnabled(context: Context): Boolean {
        // Fixed at true and not read from remote config.
        return true
    }
    override fun isOnlinePageAdAllowed(context: Context): Boolean {
        // Unlike isPageAdAllowed, the getRawString default and the empty-value fallback are given
        // as two separate constants, then parsed with parseBoolean, which accepts only a
        // case-insensitive "true".
        val json: String? = RemoteConfigStore.getInstance().getRawString(context,
            androidx.window.layout.d_2.q("JnMSc1FvI18uZAlvOWU2XxBkcw==", "BFOM9T9w"),
            androidx.window.layout.d_2.q("G3JHZQ==", "6LlPJNRc"))
        return java.lang.Boolean.parseBoolean(
            if (TextUtils.isEmpty(json)) androidx.window.layout.d_2.q("GnIGZQ==", "GTeaSDXH") else json
        )
    }
    override fun isMediationEnabled(context: Context): Boolean {
        // Read from MediationSettings rather than remote config, so this flag follows whatever
        // that class reports.
        return MediationSettings.isMediationOn(context)
    }
    override fun isSplashBannerEnabled(context: Context): Boolean {
        // Falls back to true, and also logs the resolved value on every call before returning the
        // same Boolean unchanged.
        val KEY = androidx.window.layout.d_2.q("DmNGaRluZm4ddD9mPWMMdC5vHV88dyB0BGg=", "2mZTgZph")
        return RemoteConfigStore.getInstance().getBoolean(context, KEY, true).also {
            LogUtil.logInfo(androidx.window.layout.d_2.q("CGVGQRV0UG8cTjl0PWYEYyZ0Gm8hUz5pA2MwIBNzGncGdFFoVj0g", "xxL8wXzI") + it)
        }
    }
    override fun isImportPageAdEnabled(context: Context): Boolean {
        // The fallback passed to getBoolean is false.
        return RemoteConfigStore.getInstance().getBoolean(context,
            androidx.window.layout.d_2.q("BnNtbBlhXV8FaDd0J18aZSVfH28uZCBuHl8GZDRvGV8YaFN0BV9OZWI=", "TCAuygkw"), false)
    }
    override fun isCardBackgroundEnabled(context: Context): Boolean {
        // Decides, together with showMainNativeAd and showHowToNativeAd, which color resource
        // backs a shown ad container; the fallback is false.
        return RemoteConfigStore.getInstance().getBoolean(context,
            androidx.window.layout.d_2.q("BnNtbRdpV18cYSJpImUyYSNfAGggdxZiDWMnZxxvOW5k", "GrMxlLnL"), false)
    }
    override fun getGuideAdDelay(context: Context): Long {
        // getInt's result is widened to Long; the fallback is 6000.
        return RemoteConfigStore.getInstance().getInt(context,
            androidx.window.layout.d_2.q("GWgSdCJfAGUqXydvMmQPbgBfEmQvbD9hC18IaRlfQmkDZQ==", "oew6SCRB"), 6000).toLong()
    }
    override fun isScanPageAdEnabled(context: Context): Boolean {
        // Uses getString rather than getRawString, unlike the other string-based page checks. An
        // empty result falls back to a constant, and parseBoolean then accepts only a
        // case-insensitive "true".
        val json: String? = RemoteConfigStore.getInstance().getString(context,
            androidx.window.layout.d_2.q("E3MXY1BlDWsQdz5hPXMHdxRibGY8bCJfO2Uxc1Fvbg==", "rszH8nAC"),
            androidx.window.layout.d_2.q("BGFUc2U=", "7Mb8OAeI"))
        return java.lang.Boolean.parseBoolean(
            if (TextUtils.isEmpty(json)) androidx.window.layout.d_2.q("DGEic2U=", "qQjNrdLw") else json
        )
    }

    override fun getBannerInterval(context: Context): Int {
        // Falls back to 30 and logs the resolved value before returning it.
        val KEY = androidx.window.layout.d_2.q("UmNFaSBuEW4gdD9mIGM5dBhvXV89aSNl", "7M31ON8L")
        return RemoteConfigStore.getInstance().getInt(context, KEY, 30).also {
            LogUtil.logInfo(androidx.window.layout.d_2.q("X2U3QS50Km8hTjl0IGYxYxB0Wm8nVCdtKCAiY0xpCW52bzdpK2kgYTtpOW4daTVlUT0g", "9m8CMC3d") + it)
        }
    }
    override fun getCacheExpireSeconds(context: Context): Int {
        // Fixed at 300, not read from remote config.
        return 300
    }


    override fun getImportConfig(context: Context): String? {
        // Returns the stored string as is, with a constant default; nothing here parses it, so
        // callers get whatever text is configured.
        return RemoteConfigStore.getInstance().getString(context,
            androidx.window.layout.d_2.q("BWUKXyJ1FXMXci52OmURMThyEm4Ub20=", "SOS4Vhs4"),
            androidx.window.layout.d_2.q("aDAw", "f2Y8HEGz"))
    }

    override fun getImportBannerInterval(context: Context): Int {
        // The fallback 120 * 1000 evaluates to 120000.
        return RemoteConfigStore.getInstance().getInt(context,
            androidx.window.layout.d_2.q("LmRocyBjGW4rXz9uPWUqcwVpR2kobBFhKV8xZUl1A3M7X15uMWUEdi5s", "bdO7EvOl"), 120 * 1000)
    }

    override fun isBannerLoaderEnabled(context: Context): Boolean {
        // The fallback passed to getBoolean is false.
        return RemoteConfigStore.getInstance().getBoolean(context,
            androidx.window.layout.d_2.q("UHMOczRsCXMnXyV1K3MHchRtXHQsXyFwKG4=", "A49QDh3l"), false)
    }
    /**
     * Parses a separator-split list of hours. Each part goes through parseIntOrDefault with 12 as
     * its fallback, and every hour must lie in 0..24 inclusive. An out-of-range part or any
     * exception abandons the whole list and returns {12, 18}; a partly filled array is never
     * returned. Example: parts "8" and "20" give {8, 20}, while "8" and "25" log an exception and
     * give {12, 18}.
     */
    override fun getAdShowHours(context: Context): IntArray {
        val hours: IntArray
        try {
            val KEY = androidx.window.layout.d_2.q("HWVVdRphS18cbyJpMmkOYTNpHG4QdCBtZQ==", "GkIdvpKv")
            val value: String = RemoteConfigStore.getInstance().getString(context, KEY,
                androidx.window.layout.d_2.q("djJqMTg=", "AFGFzr7r"))
            // Logs the raw configured text before parsing, so a rejected value can be matched with
            // the exception logged below.
            LogUtil.logInfo(androidx.window.layout.d_2.q("CWUHUjRnAmwpcgVvJ2kAaQRhB2kfbgRpHWVQc0RyHWkDZVM9IA==", "pp0IlyvJ") + value)
            // Same semantics as String.split(regex)
            val parts = Pattern.compile(androidx.window.layout.d_2.q("LA==", "vzjDclNq")).split(value)
            if (parts.size > 0) {
                hours = IntArray(parts.size)
                for (i in parts.indices) {
                    val hour = CommonUtil.parseIntOrDefault(parts[i], 12)
                    if (hour < 0 || hour > 24) {
                        LogUtil.logException(Exception(androidx.window.layout.d_2.q(
                            "CWUHUjRnAmwpcgVvJ2kAaQRhB2kfbgRpWGVWZR9yP3JOdBptNCBKIA==", "5vmPbDRI") + value))
                        // Returning here skips the remaining parts; the caller gets the fixed
                        // pair, not the hours parsed so far.
                        return intArrayOf(12, 18)
                    }
                    hours[i] = hour
                }
                return hours
            }
        } catch (e: Exception) {
            // The failure is wrapped in a new Exception with its own message and the original as
            // cause; control then falls through to the default pair.
            LogUtil.logException(Exception(androidx.window.layout.d_2.q(
                "HmURUlJnNGwuchhvPWk-aRJhR2kmbhppIGVjZUpyCXJZdAxtZQ==", "iwye7Awo"), e))
        }
        return intArrayOf(12, 18)
    }
    /**
     * Empty ExtractorOutput callback: no track or seek state is kept by this class.
     */
    override fun endTracks() {
    }
    override fun getInterstitialInterval(context: Context): Int {
        // The fallback 60 * 1000 evaluates to 60000.
        return RemoteConfigStore.getInstance().getInt(context,
            androidx.window.layout.d_2.q("D2QsaT90EnI7dCJ0OmEKXwZkLHIVcSVlGXQMaQF0EnIYYWw=", "jSowVtiS"), 60 * 1000)
    }

    override fun getMainBannerInterval(context: Context): Int {
        // The fallback 60 * 1000 evaluates to 60000.
        return RemoteConfigStore.getInstance().getInt(context,
            androidx.window.layout.d_2.q("D2QscyFsFnMgXzllInUDcxNfGm4EZSJ2K2w=", "J9qvMJaq"), 60 * 1000)
    }

    override fun isAdEnabled(context: Context): Boolean {
        // The preload methods and the debug zero-user override below call isAdEnabled on
        // AdConfigHolder's config; the fallback here is true.
        return RemoteConfigStore.getInstance().getBoolean(context,
            androidx.window.layout.d_2.q("B3MsczlvAF8pZA==", "IJk8d0Oo"), true)
    }
    override fun isBiddingEnabled(context: Context): Boolean {
        // Read from MediationSettings, not from remote config.
        return MediationSettings.isBiddingOn(context)
    }
    override fun isHomeCardAdEnabled(context: Context): Boolean {
        // Falls back to true and logs the resolved value before returning it.
        val KEY = androidx.window.layout.d_2.q("HWVVdRphS18cbyJpMmkOYTNpHG4Qcz5pQGNo", "ikCG44od")
        return RemoteConfigStore.getInstance().getBoolean(context, KEY, true).also {
            LogUtil.logInfo(androidx.window.layout.d_2.q("CWUHQTJ0Hm8mTiR0OmYPYwZ0Gm8eUydpQmMFICtzF3cHdBBocT0g", "6mBDSonD") + it)
        }
    }

    override fun seekMap(seekMap: SeekMap) {

    }

    /**
     * Returns one field of a JSON object stored in remote config. An empty stored value, a missing
     * field or a JSONException all lead to null; only a present field yields its string.
     */
    override fun getPageTitles(context: Context): String? {
        val KEY = androidx.window.layout.d_2.q("BXNtYxluX2kVXzxzO24=", "U8o8XrDn")
        val json: String? = RemoteConfigStore.getInstance().getString(context, KEY, "")
        var result: String? = null
        if (!TextUtils.isEmpty(json)) {
            val field = androidx.window.layout.d_2.q("G24scyRwB286dBR3O2ESczh3FmIvdjVyNGlYbnM=", "G7Z0UiaA")
            try {
                // json was checked as non-empty just above, so the !! cannot throw here; a parse
                // failure is logged and leaves result null.
                val jsonObject = JSONObject(json!!)
                if (jsonObject.has(field)) {
                    result = jsonObject.getString(field)
                }
            } catch (e: JSONException) {
                LogUtil.logError(e.message, e)
            }
        }
        return result
    }

    override fun getInterstitialTimeout(context: Context): Long {
        // getInt's result is widened to Long; the fallback is 3000.
        return RemoteConfigStore.getInstance().getInt(context,
            androidx.window.layout.d_2.q("GGhTdAVfTmUQXzpvNWQEbiBfEmQQcyFvIl8naSJfDWkCZQ==", "eQOwUJLy"), 3000).toLong()
    }
    override fun isFloatingBallAdEnabled(context: Context): Boolean {
        // The fallback passed to getBoolean is true.
        return RemoteConfigStore.getInstance().getBoolean(context,
            androidx.window.layout.d_2.q("JXM9YlZuLGU9XzpvKGQHaR9fXmEgbhFwLGdl", "KtLb7BkN"), true)
    }
    /**
     * Every track request gets a fresh DummyTrackOutput, which discards whatever is written to it,
     * so no extracted data is kept.
     */
    override fun track(id: Int, type: Int): TrackOutput {
        return DummyTrackOutput()
    }
    override fun getRefreshMinutes(context: Context): Int {
        // Two fallbacks apply: the string default is used when the key is absent, and 1440 is
        // passed to parseIntOrDefault for text that does not parse.
        val string: String? = RemoteConfigStore.getInstance().getString(context,
            androidx.window.layout.d_2.q("HHVQcylyXHYbZSExC3QEbWU=", "fvCPbYc6"),
            androidx.window.layout.d_2.q("XDQAMA==", "Nym4r7dP"))
        return CommonUtil.parseIntOrDefault(string, 1440)
    }

    /**
     * Identity transcoder: returns the same Resource reference it was given, and options are not
     * consulted.
     */
    override fun transcode(resource: Resource<Any>, options: Options): Resource<Any>? {
        return resource
    }
    override fun isTestDeviceIgnored(context: Context): Boolean {
        // The fallback passed to getBoolean is true.
        return RemoteConfigStore.getInstance().getBoolean(context,
            androidx.window.layout.d_2.q("BnNtbhN3Zmgddwl0O18dcihjFnNz", "Lv6gwVlE"), true)
    }
    override fun isHomePageAdEnabled(context: Context): Boolean {
        // The fallback passed to getBoolean is true.
        return RemoteConfigStore.getInstance().getBoolean(context,
            androidx.window.layout.d_2.q("B3MsaDBuG2QtchR3NmIQaQJ3LHACbzNlNHMacjRuVGUcXxRvP2U=", "GEQ09tjq"), true)
    }
    override fun isHistoryPageAdEnabled(context: Context): Boolean {
        // Falls back to false and logs the flag under a separate tag before returning it.
        val KEY = androidx.window.layout.d_2.q("B3MsaD53KHQnXy1lMnQTcgJfAHcZdDNo", "e7n0GCKI")
        val baseValue = false
        val flag: Boolean = RemoteConfigStore.getInstance().getBoolean(context, KEY, baseValue)
        LogUtil.log(androidx.window.layout.d_2.q("B29FdBlTTmkGY2g=", "1hM86mIR"),
            androidx.window.layout.d_2.q("BnNhdx90WmhSPSA=", "QtPBPmLk") + flag)
        return flag
    }
    override fun getSplashDelay(context: Context): Int {
        // The fallback passed to getInt is 120000.
        val KEY = androidx.window.layout.d_2.q("AHBXbilhXV8AZSd1MXMZXy5uB2U9dihsFm4Idw==", "urLmImxw")
        return RemoteConfigStore.getInstance().getInt(context, KEY, 120000)
    }
    override fun getPageInterstitialInterval(context: Context): Int {
        // The fallback passed to getInt is -1.
        return RemoteConfigStore.getInstance().getInt(context,
            androidx.window.layout.d_2.q("BHMsdSFkFnQtXz9pI18VaAh3LG0ReA9jBHVbdA==", "k5rQlT9a"), -1)
    }
    override fun isFacebookDeviceAdBlocked(context: Context): Boolean {
        // KEY is both the getRawString default and the empty-value fallback; parseBoolean then
        // returns true only for a case-insensitive "true".
        val KEY = androidx.window.layout.d_2.q("CGEfc2U=", "ZJ6eg9aO")
        val json: String? = RemoteConfigStore.getInstance().getRawString(context,
            androidx.window.layout.d_2.q("BnNtcx5vTl8cZSFfIXMIchhlC2k7XytlAm4FXxxhEmMHZVZfBmFeZS1hZA==", "v4DPkbkf"), KEY)
        return java.lang.Boolean.parseBoolean(
            if (!TextUtils.isEmpty(json)) json else KEY
        )
    }
    override fun getNativeLoadTimeout(context: Context): Long {
        // getInt's result is widened to Long; the fallback is 30000.
        return RemoteConfigStore.getInstance().getInt(context,
            androidx.window.layout.d_2.q("HHBeYQVoZmwdYTJfNWQybSZ4LHQmbWU=", "kGDhiLuJ"), 30000).toLong()
    }
    override fun isPermissionGuideAdEnabled(context: Context): Boolean {
        // The fallback passed to getBoolean is false.
        return RemoteConfigStore.getInstance().getBoolean(context,
            androidx.window.layout.d_2.q("B3MsYjBuGWU6XypkDHIDbQh0Fl8fcDVu", "aLE0SSBk"), false)
    }

    /**
     * Without compat padding, all four shadow insets are zeroed. Otherwise the background's
     * padding and radius go to ShadowPadding, and each float result is rounded up so the inset
     * never falls short; for example 4.2 becomes 5. Left and right get the horizontal value, top
     * and bottom the vertical one.
     */
    fun updatePadding(delegate: CardDelegate) {
        val cardDelegate = delegate
        if (!cardDelegate.useCompatPadding) {
            cardDelegate.setShadowPadding(0, 0, 0, 0)
            return
        }
        val maxElevation = getBackground(delegate).padding
        val radius = getBackground(delegate).radius
        val horizontal = Math.ceil(ShadowPadding.horizontal(maxElevation, radius, cardDelegate.preventCornerOverlap).toDouble()).toInt()
        val vertical = Math.ceil(ShadowPadding.vertical(maxElevation, radius, cardDelegate.preventCornerOverlap).toDouble()).toInt()
        cardDelegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }

    /**
     * delegate.cardBackground must be a RoundedBackground; otherwise this throws
     * ClassCastException.
     */
    fun getBackground(delegate: CardDelegate): RoundedBackground {
        return delegate.cardBackground as RoundedBackground
    }

    fun getMaxElevation(delegate: CardDelegate): Float {
        // The card's max elevation is stored as the background's padding field, so getter and
        // setter go through the same property.
        return getBackground(delegate).padding
    }

    fun getRadius(delegate: CardDelegate): Float {
        // Reads the corner radius from the rounded background.
        return getBackground(delegate).radius
    }

    /**
     * The background changes only when the elevation or either inset flag differs from what it
     * holds, which skips bound updates and redraws when nothing changed. updatePadding runs in
     * both cases, so the delegate's shadow padding is recomputed from the current background on
     * every call.
     */
    fun setMaxElevation(delegate: CardDelegate, maxElevation: Float) {
        val background = getBackground(delegate)
        val cardDelegate = delegate
        val useCompatPadding = cardDelegate.useCompatPadding
        val preventCornerOverlap = cardDelegate.preventCornerOverlap
        if (maxElevation != background.padding || background.insetForPadding != useCompatPadding
            || background.insetForRadius != preventCornerOverlap) {
            background.padding = maxElevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            // updateBounds runs before invalidateSelf, so the redraw that follows uses the new
            // padding and inset flags.
            background.updateBounds(null)
            background.invalidateSelf()
        }
        updatePadding(delegate)
    }

    override fun get(): Any? {
        // Returns zzoj.zzw()'s result unchanged.
        return zzoj.zzw()
    }

    /**
     * Turns a binder into a SettingManagerCreatorProxy. queryLocalInterface looks up an in-process
     * implementation for the given descriptor; it is reused only if it already is a proxy, and
     * otherwise, including when the lookup returns null, a new proxy wraps the binder. Null input
     * yields null, and a non-IBinder argument throws ClassCastException.
     */
    override fun zza(o: Any?): Any? {
        val creator: SettingManagerCreatorProxy?
        if (o == null) {
            creator = null
        } else {
            val localInterface = (o as IBinder)
                .queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator")
            creator = if (localInterface is SettingManagerCreatorProxy) localInterface else SettingManagerCreatorProxy(o)
        }
        return creator
    }

    override fun apply(o: Any?): Any? {
        // Casts to zzhl and returns its zzd() result; any other argument type throws
        // ClassCastException.
        return (o as zzhl).zzd()
    }

    companion object {

        /**
         * Four separate preallocated instances, distinct by reference though none holds state.
         */
        @JvmField val instanceOne = AdHelper()
        @JvmField val instanceTwo = AdHelper()
        @JvmField val instanceThree = AdHelper()
        @JvmField val instanceFour = AdHelper()

        @JvmField
        var sharedInstance: AdHelper? = null

        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        @JvmStatic
        fun showMainNativeAd(activity: Activity?, adContainer: ViewGroup): Boolean {
            var result = false
            val gcm = MainNativeAdCache.getInstance()
            if (activity == null) {
                LogUtil.log(MainNativeAdCache.TAG, androidx.window.layout.d_2.q("d2Mnbj9lFXRvPWsgJ3U0bA==", "3FWHKmno"))
            } else if (ActivityState.isDestroyed(activity)) {
                gcm.release(activity)
            } else if (!gcm.isReady()) {
                LogUtil.log(MainNativeAdCache.TAG, androidx.window.layout.d_2.q("TiEbYSJBEyhhIA==", "dapeHLQK"))
            } else {
                androidx.window.layout.d_2.q("DW8ddDR4dA==", "oaRyAJXf")
                var isZeroUser: Boolean
                // In debug builds with ads enabled, an int under a debug key overrides the
                // zero-user check: 1 forces a zero user, 2 forces the opposite, and any other
                // value, including 0 when no store exists, defers to AdUnits.isZeroUser().
                // Example: a stored 2 shows the ad even when isZeroUser() would return true.
                if (DebugConfig.isDebug && AdConfigHolder.getInstance().config.isAdEnabled(activity)) {
                    val store = DebugPreferenceDataStore.instance
                    val key = androidx.window.layout.d_2.q("CmURdTZfHnMXYS9qJnMSXwZk", "Vke5DKfh")
                    val mmkv = store.mmkv
                    val zeroUser = if (mmkv != null) mmkv.getInt(key, 0) else 0
                    if (zeroUser != 1) {
                        isZeroUser = if (zeroUser != 2) {
                            AdUnits.isZeroUser()
                        } else {
                            false
                        }
                    } else {
                        isZeroUser = true
                    }
                } else {
                    isZeroUser = AdUnits.isZeroUser()
                }
                // A zero user gets no ad; result stays false, so the container is hidden further
                // down.
                if (isZeroUser) {
                    LogUtil.log(MainNativeAdCache.TAG, androidx.window.layout.d_2.q("BnNzZBx1SnQzZHZ0JnUIIClvByA8aCZ3", "gjeo1tpt"))
                } else {
                    try {
                        // The pending view becomes current first. Only if a pending loader also
                        // exists is the old loader's adapter destroyed and its listener and
                        // request list cleared before the pending loader replaces it; a pending
                        // view without a pending loader keeps the current loader.
                        if (gcm.pendingView != null) {
                            gcm.currentView = gcm.pendingView
                            gcm.pendingView = null
                            LogUtil.log(MainNativeAdCache.TAG, androidx.window.layout.d_2.q("T2NTYx5leGQkaTN3dD1QbjJsHyA=", "YfgFUXLF"))
                            if (gcm.pendingLoader != null) {
                                val currentLoader = gcm.currentLoader
                                if (currentLoader != null) {
                                    val adapter = currentLoader.adapter
                                    if (adapter != null) {
                                        adapter.destroy(activity)
                                    }
                                    // Clearing listener and requestList after destroy drops the
                                    // old loader's references to its callback and requests, and
                                    // currentLoader is nulled before the pending loader takes its
                                    // place.
                                    currentLoader.listener = null
                                    currentLoader.requestList = null
                                    gcm.currentLoader = null
                                }
                                gcm.currentLoader = gcm.pendingLoader
                                gcm.pendingLoader = null
                            }
                        }
                        // An existing currentView is shown even when nothing was pending, so a
                        // repeated call re-attaches the same view.
                        if (gcm.currentView != null) {
                            // A View can have only one parent, and addView throws
                            // IllegalStateException for a view that still has one. Calling
                            // removeAllViews on the old parent detaches the ad, and it also
                            // removes every sibling in that parent.
                            val adParent = gcm.currentView!!.parent as ViewGroup?
                            if (adParent != null) {
                                adParent.removeAllViews()
                            }
                            adContainer.removeAllViews()
                            adContainer.addView(gcm.currentView!!)
                            result = true
                            LogUtil.log(MainNativeAdCache.TAG, androidx.window.layout.d_2.q("D2QlaTR3VyF1ICV1P2wg", "ac0iOKcg"))
                        }
                    } catch (e: Exception) {
                        // Any failure while swapping or attaching is logged and reported as not
                        // shown.
                        LogUtil.logError(e.message, e)
                        result = false
                    }
                }
            }
            // result becomes true only after the activity passed its null check, so the activity!!
            // calls below cannot throw; adContainer is non-null by type, so only result decides
            // this branch.
            if (result && adContainer != null) {
                adContainer.setBackgroundResource(
                    if (AdConfigHolder.getInstance().config.isCardBackgroundEnabled(activity!!)) R.color.main_card_item_bg_color else R.color.transparent)

                try {
                    // Text color and label styling apply only when the inflated ad layout carries
                    // one specific tag; other layouts keep their own colors. Failures here are
                    // logged but do not change result.
                    val adLayout = adContainer.findViewById<View>(R.id.ad_native_layout)
                    val tag = adLayout?.tag
                    if (tag != null && androidx.window.layout.d_2.q("HHRLbBMx", "QIzIv4Xs") == tag.toString()) {
                        val nativeTitle: TextView? = adContainer.findViewById(R.id.ad_title_textview)
                        nativeTitle?.setTextColor(ResourceCompat.getColor(activity!!, R.color.common_text_color_60))
                        val nativeDescribe: TextView? = adContainer.findViewById(R.id.ad_describe_textview)
                        if (nativeDescribe != null) {
                            nativeDescribe.setTextColor(ResourceCompat.getColor(activity!!, R.color.common_text_color_60))
                            // The description's text direction follows CommonUtil.isRtlLayout(activity),
                            // not the ad text itself.
                            nativeDescribe.textDirection = if (CommonUtil.isRtlLayout(activity)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
                        }
                        val adLabel: ImageView? = adContainer.findViewById(R.id.iv_ad_label)
                        adLabel?.setImageDrawable(ResourceCompat.getDrawable(activity!!, R.drawable.ic_ad))
                    }

                } catch (e: Exception) {
                    LogUtil.logError(e.message, e)
                }
            }
            if (!result) {
                adContainer.visibility = View.GONE
            } else {
                adContainer.visibility = View.VISIBLE
            }
            return result
        }

        @JvmStatic
        fun showHowToNativeAd(activity: Activity?, adContainer: ViewGroup): Boolean {
            var result = false
            val keepBackupAd = HowToNativeAdCache.getInstance()
            if (activity == null) {
                LogUtil.log(keepBackupAd.tag, androidx.window.layout.d_2.q("emMZbiBlHHRvPWsgJ3U0bA==", "WgZvTdHb"))
            } else if (ActivityState.isDestroyed(activity)) {
                keepBackupAd.release(activity)
            } else if (!keepBackupAd.isReady()) {
                LogUtil.log(keepBackupAd.tag, androidx.window.layout.d_2.q("USEyYUtBLihmIA==", "ikqZ8JHU"))
            } else {
                androidx.window.layout.d_2.q("DW8ddDR4dA==", "oaRyAJXf")
                var isZeroUser: Boolean
                if (DebugConfig.isDebug && AdConfigHolder.getInstance().config.isAdEnabled(activity)) {
                    val store = DebugPreferenceDataStore.instance
                    val key = androidx.window.layout.d_2.q("CmURdTZfHnMXYS9qJnMSXwZk", "Vke5DKfh")
                    val mmkv = store.mmkv
                    val zeroUser = if (mmkv != null) mmkv.getInt(key, 0) else 0
                    if (zeroUser == 1) {
                        isZeroUser = true
                    } else if (zeroUser != 2) {
                        isZeroUser = AdUnits.isZeroUser()
                    } else {
                        isZeroUser = false
                    }
                } else {
                    isZeroUser = AdUnits.isZeroUser()
                }
                if (isZeroUser) {
                    LogUtil.log(keepBackupAd.tag, androidx.window.layout.d_2.q("BnNzZBx1SnQzZHZ0JnUIIClvByA8aCZ3", "JlzoRjhV"))
                } else {
                    try {
                        if (keepBackupAd.pendingView != null) {
                            keepBackupAd.currentView = keepBackupAd.pendingView
                            keepBackupAd.pendingView = null
                            LogUtil.log(keepBackupAd.tag, androidx.window.layout.d_2.q("TmMSYzllNmQeaS53cz1bbhJsHyA=", "aZOSFLlE"))
                            if (keepBackupAd.pendingLoader != null) {
                                val currentLoader = keepBackupAd.currentLoader
                                if (currentLoader != null) {
                                    val adapter = currentLoader.adapter
                                    if (adapter != null) {
                                        adapter.destroy(activity)
                                    }
                                    currentLoader.listener = null
                                    currentLoader.requestList = null
                                    keepBackupAd.currentLoader = null
                                }
                                keepBackupAd.currentLoader = keepBackupAd.pendingLoader
                                keepBackupAd.pendingLoader = null
                            }
                        }
                        if (keepBackupAd.currentView != null) {
                            // detachCurrentView runs before addView so the view has no parent when
                            // it is added; adding a view that still has one throws
                            // IllegalStateException.
                            keepBackupAd.detachCurrentView()
                            adContainer.removeAllViews()
                            adContainer.addView(keepBackupAd.currentView!!)
                            result = true
                            LogUtil.log(keepBackupAd.tag, androidx.window.layout.d_2.q("TmEXVjhlACBpPWtuJmwKIA==", "kkRzxBSw"))
                        }
                    } catch (e: Exception) {
                        LogUtil.logError(e.message, e)
                        result = false
                    }
                }
            }
            // result is true only after the activity passed its null check, so activity!! cannot
            // throw in this block.
            if (result && adContainer != null) {
                adContainer.setBackgroundResource(
                    if (AdConfigHolder.getInstance().config.isCardBackgroundEnabled(activity!!)) R.color.main_card_item_bg_color else R.color.transparent)

                try {
                    val adLayout = adContainer.findViewById<View>(R.id.ad_native_layout)
                    val tag = adLayout?.tag
                    // The tag compared here is a different constant from the one in
                    // showMainNativeAd, so each method styles only its own layout.
                    if (tag != null && androidx.window.layout.d_2.q("C3Q2bC0x", "yoxOHKYp") == tag.toString()) {
                        val nativeTitle: TextView? = adContainer.findViewById(R.id.ad_title_textview)
                        nativeTitle?.setTextColor(ResourceCompat.getColor(activity!!, R.color.common_text_color_60))
                        val nativeDescribe: TextView? = adContainer.findViewById(R.id.ad_describe_textview)
                        nativeDescribe?.setTextColor(ResourceCompat.getColor(activity!!, R.color.common_text_color_60))
                        val adLabel: TextView? = adContainer.findViewById(R.id.tv_ad_label)
                        adLabel?.setTextColor(ResourceCompat.getColor(activity!!, R.color.common_text_color_60))
                    }

                } catch (e: Exception) {
                    LogUtil.logError(e.message, e)
                }
            }
            if (!result) {
                adContainer.visibility = View.GONE
            } else {
                adContainer.visibility = View.VISIBLE
            }
            return result
        }

        @JvmStatic
        fun preloadHowToNativeAd(activity: Activity) {
            if (!AdConfigHolder.getInstance().config.isAdEnabled(activity)) {
                return
            }
            val gcm = HowToNativeAdCache.getInstance()
            val headlineFont = androidx.window.layout.d_2.s(activity)

            // Arguments follow buildRequests's parameter order: an ADX unit, fixed
            // AdHelper(-1.0f), SizeRatio(0.0f) and icon values, three NativeAdUnit entries, then a
            // FallbackAdUnit for the fallback app id.
            val adxNative: ArrayList<AdRequestEntry> = AdUnits.buildRequests(activity,
                R.layout.ad_native_card_whats_web_how_to,
                headlineFont, AdxAdUnit(AdUnits.HOW_TO_ADX), AdHelper(-1.0f), SizeRatio(0.0f),
                AdIcon(R.mipmap.ic_launcher),
                NativeAdUnit(activity, AdUnits.HOW_TO_NATIVE_HIGH),
                NativeAdUnit(activity, AdUnits.HOW_TO_NATIVE_MEDIUM),
                NativeAdUnit(activity, AdUnits.HOW_TO_NATIVE_DEFAULT),
                FallbackAdUnit(activity, AdUnits.FALLBACK_APP_ID, AdUnits.HOW_TO_FALLBACK)
            )
            synchronized(gcm) {
                if (ActivityState.isDestroyed(activity)) {
                    val listener = gcm.getListener()
                    if (listener != null) {
                        listener.onAdFailed()
                    }
                    gcm.release(activity)
                } else if (gcm.isReady()) {
                    LogUtil.log(gcm.tag, androidx.window.layout.d_2.q("TmgScxBkV3ItdD5ybg==", "53ixnnjW"))
                } else if (gcm.pendingView != null) {
                    LogUtil.log(gcm.tag, androidx.window.layout.d_2.q(
                        "TubotLeWx-Txi66Q3ef8hI-_6-bCobacwejLq9e91-f6qFNyNHQCcm4=", "Hi3hUW0O"))
                } else if (gcm.pendingLoader != null) {
                    LogUtil.log(gcm.tag, androidx.window.layout.d_2.q(
                        "Tujct7ex9eTwraS83-XumYO4_uX2jbiv3ebQgoS5yOX_ilNyNHQCcm4=", "jaawJ57q"))
                } else {
                    // An empty request list is only logged, with the zero-user state appended;
                    // execution still goes on to the load below unless the user is a zero user.
                    if (adxNative.isEmpty()) {
                        val tag = gcm.tag
                        val builder = StringBuilder().append(androidx.window.layout.d_2.q(
                            "TnIWcSRlBHQEaTh0fWkVRQpwB3lYKXAgFUEpQwVuM2kJVQdpPXNZaTtBL2omcxJBAyA9", "5MjU6woc"))
                        androidx.window.layout.d_2.q("DW8ddDR4dA==", "oaRyAJXf")
                        val zeroUser = if (DebugConfig.isDebug && AdConfigHolder.getInstance().config.isAdEnabled(activity)) {
                            val store = DebugPreferenceDataStore.instance
                            val key = androidx.window.layout.d_2.q("CmURdTZfHnMXYS9qJnMSXwZk", "Vke5DKfh")
                            val mmkv = store.mmkv
                            when (if (mmkv != null) mmkv.getInt(key, 0) else 0) {
                                1 -> true
                                2 -> false
                                else -> {
                                    AdUnits.isZeroUser()
                                }
                            }
                        } else {
                            AdUnits.isZeroUser()
                        }
                        LogUtil.log(tag, builder.append(zeroUser).toString())
                    }
                    androidx.window.layout.d_2.q("DW8ddDR4dA==", "oaRyAJXf")
                    // The zero-user decision is worked out again here with the same debug
                    // override, separately from the value logged above.
                    val isZeroUser = if (DebugConfig.isDebug && AdConfigHolder.getInstance().config.isAdEnabled(activity)) {
                        val store = DebugPreferenceDataStore.instance
                        val key = androidx.window.layout.d_2.q("CmURdTZfHnMXYS9qJnMSXwZk", "Vke5DKfh")
                        val mmkv = store.mmkv
                        when (if (mmkv != null) mmkv.getInt(key, 0) else 0) {
                            1 -> true
                            2 -> false
                            else -> {
                                AdUnits.isZeroUser()
                            }
                        }
                    } else {
                        AdUnits.isZeroUser()
                    }
                    if (isZeroUser) {
                        LogUtil.log(gcm.tag, androidx.window.layout.d_2.q("B3MyZDt1BHQJZGt0IXVl", "khTySXLF"))
                    } else {
                        // The request list is created around a callback that holds the cache, then
                        // filled with every built request.
                        val adRequestList = ADRequestList(HowToAdLoadCallback(gcm))
                        adRequestList.addAll(adxNative)

                        // pendingLoader is set before load starts and while the lock is still
                        // held, so a call arriving during the load sees it and skips; the third
                        // argument to load is true here and in preloadMainNativeAd.
                        NativeAdLoader().also { gcm.pendingLoader = it }.load(activity, adRequestList, true)
                        System.currentTimeMillis()
                        LogUtil.log(gcm.tag, androidx.window.layout.d_2.q("d3M3YTZ0EmwgYWQ=", "j7WCD2hz"))
                    }
                }
            }
        }

        @JvmStatic
        fun preloadMainNativeAd(activity: Activity) {
            if (!AdConfigHolder.getInstance().config.isAdEnabled(activity)) {
                return
            }
            val gcm = MainNativeAdCache.getInstance()
            val headlineFont = androidx.window.layout.d_2.s(activity)
            val useAltUnits = UserState.get(activity).isNewUser()
            val bodyFont = CommonUtils.getRegionCode(activity)
            val hashCode = bodyFont.hashCode()
            var isZeroUser = false
            // The region code's hashCode screens for two candidates, and equals then confirms,
            // since different strings can share a hash. Hash 2341 plus a match on the first
            // constant gives 0, hash 2718 plus a match on the second gives 1, and everything else,
            // including a matching hash with other text, gives -1.
            val regionIndex: Int = if (hashCode != 2341) {
                if (hashCode == 2718 && bodyFont == androidx.window.layout.d_2.q("O1M=", "d0C7FGHl")) 1 else -1
            } else if (bodyFont == androidx.window.layout.d_2.q("J04=", "RuKMX5OV")) {
                0
            } else {
                -1
            }

            // Index 0 uses the primary-region units, 1 the secondary-region units, and -1 the main
            // units; each branch then picks the alternate variant for new users.
            val gcmNative: ArrayList<AdRequestEntry> = if (regionIndex != 0) {
                if (regionIndex != 1) {
                    if (useAltUnits) {
                        AdUnits.buildRequests(activity, R.layout.ad_native_card_main, headlineFont,
                            AdxAdUnit(AdUnits.MAIN_ADX_ALT), AdHelper(-1.0f), SizeRatio(0.0f),
                            AdIcon(R.mipmap.ic_launcher),
                            NativeAdUnit(activity, AdUnits.MAIN_NATIVE_HIGH_ALT),
                            NativeAdUnit(activity, AdUnits.MAIN_NATIVE_MEDIUM_ALT),
                            NativeAdUnit(activity, AdUnits.MAIN_NATIVE_DEFAULT_ALT),
                            FallbackAdUnit(activity, AdUnits.FALLBACK_APP_ID, AdUnits.MAIN_FALLBACK_ALT))
                    } else {
                        AdUnits.buildRequests(activity, R.layout.ad_native_card_main, headlineFont,
                            AdxAdUnit(AdUnits.MAIN_ADX), AdHelper(-1.0f), SizeRatio(0.0f),
                            AdIcon(R.mipmap.ic_launcher),
                            NativeAdUnit(activity, AdUnits.MAIN_NATIVE_HIGH),
                            NativeAdUnit(activity, AdUnits.MAIN_NATIVE_MEDIUM),
                            NativeAdUnit(activity, AdUnits.MAIN_NATIVE_DEFAULT),
                            FallbackAdUnit(activity, AdUnits.FALLBACK_APP_ID, AdUnits.MAIN_FALLBACK))
                    }
                } else if (useAltUnits) {
                    AdUnits.buildRequests(activity, R.layout.ad_native_card_main, headlineFont,
                        AdxAdUnit(AdUnits.SECONDARY_REGION_ADX_ALT), AdHelper(-1.0f), SizeRatio(0.0f),
                        AdIcon(R.mipmap.ic_launcher),
                        NativeAdUnit(activity, AdUnits.SECONDARY_REGION_NATIVE_HIGH_ALT),
                        NativeAdUnit(activity, AdUnits.SECONDARY_REGION_NATIVE_MEDIUM_ALT),
                        NativeAdUnit(activity, AdUnits.SECONDARY_REGION_NATIVE_DEFAULT_ALT),
                        FallbackAdUnit(activity, AdUnits.FALLBACK_APP_ID, AdUnits.SECONDARY_REGION_FALLBACK_ALT))
                } else {
                    AdUnits.buildRequests(activity, R.layout.ad_native_card_main, headlineFont,
                        AdxAdUnit(AdUnits.SECONDARY_REGION_ADX), AdHelper(-1.0f), SizeRatio(0.0f),
                        AdIcon(R.mipmap.ic_launcher),
                        NativeAdUnit(activity, AdUnits.SECONDARY_REGION_NATIVE_HIGH),
                        NativeAdUnit(activity, AdUnits.SECONDARY_REGION_NATIVE_MEDIUM),
                        NativeAdUnit(activity, AdUnits.SECONDARY_REGION_NATIVE_DEFAULT),
                        FallbackAdUnit(activity, AdUnits.FALLBACK_APP_ID, AdUnits.SECONDARY_REGION_FALLBACK))
                }
            } else if (useAltUnits) {
                // The primary-region lists pass null for the first two native slots and supply a
                // single NativeAdUnit, unlike the other groups, which supply three tiers.
                AdUnits.buildRequests(activity, R.layout.ad_native_card_main, headlineFont,
                    AdxAdUnit(AdUnits.PRIMARY_REGION_ADX_ALT), AdHelper(-1.0f), SizeRatio(0.0f),
                    AdIcon(R.mipmap.ic_launcher), null, null,
                    NativeAdUnit(activity, AdUnits.PRIMARY_REGION_NATIVE_ALT),
                    FallbackAdUnit(activity, AdUnits.FALLBACK_APP_ID, AdUnits.PRIMARY_REGION_FALLBACK_ALT))
            } else {
                AdUnits.buildRequests(activity, R.layout.ad_native_card_main, headlineFont,
                    AdxAdUnit(AdUnits.PRIMARY_REGION_ADX), AdHelper(-1.0f), SizeRatio(0.0f),
                    AdIcon(R.mipmap.ic_launcher), null, null,
                    NativeAdUnit(activity, AdUnits.PRIMARY_REGION_NATIVE),
                    FallbackAdUnit(activity, AdUnits.FALLBACK_APP_ID, AdUnits.PRIMARY_REGION_FALLBACK))
            }

            // Same lock and state checks as the how-to preload; a destroyed activity reports
            // failure to the cache listener before the cache is released.
            synchronized(gcm) {
                if (ActivityState.isDestroyed(activity)) {
                    val listener = gcm.listener
                    if (listener != null) {
                        listener.onAdFailed()
                    }
                    gcm.release(activity)
                } else if (gcm.isReady()) {
                    LogUtil.log(MainNativeAdCache.TAG, androidx.window.layout.d_2.q("TmgScxBkV3ItdD5ybg==", "zQ0Io4lk"))
                } else if (gcm.pendingView != null) {
                    LogUtil.log(MainNativeAdCache.TAG, androidx.window.layout.d_2.q(
                        "TubotLeWx-Txi66Q3ef8hI-_6-bCobac3ejKq5O93uf6qFNyNHQCcm4=", "Thwazdrr"))
                } else if (gcm.pendingLoader != null) {
                    LogUtil.log(MainNativeAdCache.TAG, androidx.window.layout.d_2.q(
                        "Tej1t9Cx8-T3rbm8xeXQmZW4vuXPjaav-ubygt252eX8inpyU3QEcm4=", "oUmZ6qDZ"))
                } else {
                    // An empty request list is only logged with the zero-user state; the load
                    // below still runs for a non-zero user.
                    if (gcmNative.isEmpty()) {
                        val tag = MainNativeAdCache.TAG
                        val builder = StringBuilder().append(androidx.window.layout.d_2.q(
                            "T3JXcQNlSnQ-aSV0emkeRSpwB3lnKWkgeEEHQyluFmkIVUZpGnMXaQFBMmohcxlBIyA9", "LGm8XcFp"))
                        androidx.window.layout.d_2.q("DW8ddDR4dA==", "oaRyAJXf")
                        val zeroUser = if (DebugConfig.isDebug && AdConfigHolder.getInstance().config.isAdEnabled(activity)) {
                            val store = DebugPreferenceDataStore.instance
                            val key = androidx.window.layout.d_2.q("CmURdTZfHnMXYS9qJnMSXwZk", "Vke5DKfh")
                            val mmkv = store.mmkv
                            when (if (mmkv != null) mmkv.getInt(key, 0) else 0) {
                                1 -> true
                                2 -> false
                                else -> {
                                    AdUnits.isZeroUser()
                                }
                            }
                        } else {
                            AdUnits.isZeroUser()
                        }
                        LogUtil.log(tag, builder.append(zeroUser).toString())
                    }
                    androidx.window.layout.d_2.q("DW8ddDR4dA==", "oaRyAJXf")
                    // isZeroUser was initialised to false, so a stored 2 needs no assignment: it
                    // leaves the user counted as not a zero user.
                    if (DebugConfig.isDebug && AdConfigHolder.getInstance().config.isAdEnabled(activity)) {
                        val store = DebugPreferenceDataStore.instance
                        val key = androidx.window.layout.d_2.q("CmURdTZfHnMXYS9qJnMSXwZk", "Vke5DKfh")
                        val mmkv = store.mmkv
                        val zeroUser = if (mmkv != null) mmkv.getInt(key, 0) else 0
                        if (zeroUser != 1) {
                            if (zeroUser != 2) {
                                isZeroUser = AdUnits.isZeroUser()
                            }
                        } else {
                            isZeroUser = true
                        }
                    } else {
                        isZeroUser = AdUnits.isZeroUser()
                    }
                    if (isZeroUser) {
                        LogUtil.log(MainNativeAdCache.TAG, androidx.window.layout.d_2.q("KHMxZC11HXQOZHZ0O3Vl", "QLApGno9"))
                    } else {
                        val adRequestList = ADRequestList(MainAdLoadCallback(gcm))
                        adRequestList.addAll(gcmNative)

                        // pendingLoader is set while the lock is held, so the !! on the next use
                        // cannot fail and concurrent calls see a load in progress.
                        gcm.pendingLoader = NativeAdLoader()
                        LogUtil.log(MainNativeAdCache.TAG, androidx.window.layout.d_2.q("HHRTcgIgVW8TZA==", "M3CNOVNG"))
                        gcm.pendingLoader!!.load(activity, adRequestList, true)
                        System.currentTimeMillis()
                    }
                }
            }
        }

        @JvmStatic
        fun trackAdEvent(activity: Activity?, adEvent: String?, place: String?) {
            if (activity != null && !TextUtils.isEmpty(adEvent) && !TextUtils.isEmpty(place)) {
                if (androidx.window.layout.d_2.q("AWVFdQVlcg==", "FWKZrbmD") == adEvent) {
                    if (!UserState.get(activity).isNewUser()) {
                        return
                    }
                    val key = androidx.window.layout.d_2.q("JFARTid3BHMqcl8=", "yjwNBQoH") + place!!.uppercase(Locale.getDefault())
                    val sp = SpUtil.Holder.INSTANCE
                    val notTrackedYet = !sp.getBoolean(key, false)
                    // Each recognised placement logs its own event only while its flag is unset;
                    // once the flag is stored, no event fires again for that key.
                    if (androidx.window.layout.d_2.q("DmNGaQBpTXktcyZsNXNo", "TwAt6EUs") == place && notTrackedYet) {
                        EventUtil.logEvent(activity, androidx.window.layout.d_2.q("AWVFdQVlcg==", "sNVOKpzl"), androidx.window.layout.d_2.q("D2MHaSdpA3kXcztsMnNo", "SlZvfJ32"))
                    } else if (androidx.window.layout.d_2.q("DmNGaQBpTXktbDduM3UMZ2U=", "deN3M4U3") == place && notTrackedYet) {
                        EventUtil.logEvent(activity, androidx.window.layout.d_2.q("AGUEdSJlcg==", "a1iaI6rc"), androidx.window.layout.d_2.q("FmNNaQZpR3kQbDduLnU5Z2U=", "ryw9p3NT"))
                    } else if (androidx.window.layout.d_2.q("D2MHaSdpA3kXbSppbg==", "BASZUHnL") == place && notTrackedYet) {
                        EventUtil.logEvent(activity, androidx.window.layout.d_2.q("AGUEdSJlcg==", "Kz9uaSwR"), androidx.window.layout.d_2.q("U2NCaRVpB3kQbTdpbg==", "DJ26cswq"))
                    } else if (androidx.window.layout.d_2.q("DmNGaQBpTXktdz5hIHMydyJiLHMsYSdfPGElZQ==", "XutOLBvn") == place && notTrackedYet) {
                        EventUtil.logEvent(activity, androidx.window.layout.d_2.q("H2UVdUdlcg==", "Nnqb4iYc"), androidx.window.layout.d_2.q("DmNGaQBpTXktdz5hIHMydyJiLHMsYSdfCWEtZQ==", "4romyJMl"))
                    } else if (androidx.window.layout.d_2.q("D2MHaSdpA3kXdyNhJ3M5dwJiLGwZcyRfSGEjZQ==", "8DMLwWQ0") == place && notTrackedYet) {
                        EventUtil.logEvent(activity, androidx.window.layout.d_2.q("WWUCdSdlcg==", "oq7uTILh"), androidx.window.layout.d_2.q("DmNGaQBpTXktdz5hIHMydyJiLGwmcz1fEmEPZQ==", "OEZLbhiw"))
                    }
                    // The flag is stored even when place matched none of the branches, so an
                    // unrecognised placement is also marked as seen.
                    sp.putBoolean(key, true)
                }
            }
        }

        @JvmStatic
        internal fun startUndispatched(scope: ScopedTask<Any?>, receiver: Any?, block: BinaryFunction<Any?, Any?, Any?>): Any? {
            var result: Any?
            try {
                // A throw during the first run is captured as a FailedResult, so it completes the
                // scope through makeCompletingOnce like any other outcome instead of escaping
                // directly.
                result = (block as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(receiver, scope)
            } catch (e: Throwable) {
                result = FailedResult(e)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                // makeCompletingOnce records the result in the scope; COMPLETING_WAITING_CHILDREN
                // means children are still running, so outcome stays COROUTINE_SUSPENDED and the
                // caller is resumed once they finish.
                val state = scope.makeCompletingOnce(result)
                if (state !== COMPLETING_WAITING_CHILDREN) {
                    if (state is FailedResult) {
                        throw state.cause
                    }
                    outcome = state.unboxState()
                }
            }
            return outcome
        }

        @JvmStatic
        fun systemPropLong(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            var value = defaultValue
            val text = systemProp(propertyName)
            if (text != null) {
                if (!IntInterval(2, 36).contains(10)) {
                    throw IllegalArgumentException(StringBuilder("radix ").append(10).append(" was not in valid range ")
                        .append(IntInterval(2, 36)).toString())
                }
                // Digits are accumulated as a negative number so that Long.MIN_VALUE can be parsed
                val parsed: Long? = run {
                    val length = text.length
                    if (length == 0) {
                        return@run null
                    }
                    var index = 0
                    val first = text[0]
                    // limit is the most negative value allowed: -Long.MAX_VALUE for unsigned or
                    // plus-signed input, Long.MIN_VALUE after a leading minus. Digits are
                    // subtracted, so the negative side's larger magnitude holds Long.MIN_VALUE.
                    var limit = -9223372036854775807L
                    val negative: Boolean
                    // A first character below '0' can only be a sign; a lone sign, or any other
                    // such character, makes the parse fail, while letters are rejected later by
                    // Character.digit.
                    if (first < '0') {
                        if (length == 1) {
                            return@run null
                        }
                        if (first == '-') {
                            limit = Long.MIN_VALUE
                            negative = true
                            index = 1
                        } else if (first == '+') {
                            negative = false
                            index = 1
                        } else {
                            return@run null
                        }
                    } else {
                        negative = false
                    }
                    var accumulated = 0L
                    // multiplyLimit starts as a looser cutoff. Only once accumulated drops below
                    // it is the exact bound limit / 10 computed; falling below that as well means
                    // the next multiply by 10 would overflow, so the parse fails.
                    var multiplyLimit = -256204778801521550L
                    while (index < length) {
                        val digit = Character.digit(text[index].code, 10)
                        if (digit < 0) {
                            return@run null
                        }
                        if (accumulated < multiplyLimit) {
                            if (multiplyLimit != -256204778801521550L) {
                                return@run null
                            }
                            multiplyLimit = limit / 10
                            if (accumulated < multiplyLimit) {
                                return@run null
                            }
                        }
                        val shifted = accumulated * 10
                        // shifted - digit must not go past limit; testing shifted < limit + digit
                        // avoids computing the subtraction that could overflow. Example: "42"
                        // gives -4, then -40 - 2 = -42, negated to 42; "-5" ends at -5 and is kept
                        // as is.
                        if (shifted < limit + digit) {
                            return@run null
                        }
                        accumulated = shifted - digit
                        index++
                    }
                    if (negative) accumulated else -accumulated
                }
                // Text such as "", "+", "12a" or a number beyond Long's range reaches here as
                // null.
                if (parsed == null) {
                    throw IllegalStateException("System property '$propertyName' has unrecognized value '$text'")
                }
                value = parsed
                if (minValue > value || value > maxValue) {
                    throw IllegalStateException("System property '$propertyName' should be in range $minValue..$maxValue, but is '$value'")
                }
            }
            return value
        }

        @JvmStatic
        fun systemProp(propertyName: String): String? {
            var value: String? = null
            try {
                // Returns null when the property is unset as well as when reading it is denied.
                value = System.getProperty(propertyName)
            } catch (e: SecurityException) {
                // Property access denied; treated as unset
            }
            return value
        }

        @JvmStatic
        fun systemPropBoolean(propertyName: String, defaultValue: Boolean): Boolean {
            // parseBoolean makes any set value other than a case-insensitive "true" read as false;
            // only an unset property yields defaultValue.
            val value = systemProp(propertyName)
            return if (value != null) java.lang.Boolean.parseBoolean(value) else defaultValue
        }

        @JvmStatic
        fun systemPropIntWithDefaults(propertyName: String, defaultValue: Int, minValue: Int, maxValue: Int, mask: Int, marker: Any?): Int {
            return systemPropLong(propertyName, defaultValue.toLong(),
                (if ((mask and 4) != 0) 1 else minValue).toLong(),
                (if ((mask and 8) != 0) Int.MAX_VALUE else maxValue).toLong()).toInt()
        }

        @JvmStatic
        fun systemPropLongWithDefaults(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long, mask: Int, marker: Any?): Long {
            return systemPropLong(propertyName, defaultValue,
                if ((mask and 4) != 0) 1L else minValue,
                if ((mask and 8) != 0) Long.MAX_VALUE else maxValue)
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any?>(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by about 1.5x when the collection yields more elements than its size
                            var newSize = (next * 3 + 1) ushr 1
                            // When the growth step wraps around and gives a size not above next,
                            // the array is capped at 2147483645, or OutOfMemoryError is thrown if
                            // next already reached it. Example: reported size 4 with a fifth item
                            // grows the array to (4 * 3 + 1) ushr 1 = 6, then trims it to 5.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer items than reported: the copy is cut to exactly next elements,
                            // so no trailing null slots are returned.
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
            }
            return EMPTY_ARRAY
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun toTypedArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // Reflection creates the new array with array's own component type, so the
                        // result keeps the caller's runtime array type rather than Object[].
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // When the caller's array was used, it is returned with a null marker
                            // after the last element; an allocated array is trimmed to the element
                            // count instead.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
                // Reached when size was non-zero but the iterator yielded nothing; handled like an
                // empty collection.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun runWithContext(context: CoroutineContext, block: BinaryFunction<Any?, Any?, Any?>, continuation: ResumeTarget<Any?>): Any? {
            val oldContext = continuation.context
            var suspended = 0
            val newContext: CoroutineContext = oldContext.newCoroutineContext(context)
            newContext.ensureActive()
            var result: Any?
            if (newContext === oldContext) {
                // No context change: the block runs immediately in a scope coroutine whose
                // completion resumes continuation.
                val scope = ScopedTask<Any?>(newContext, continuation)
                result = startUndispatched(scope, scope, block)
            } else {
                val key = ContinuationInterceptor.Key
                // Interceptors are compared by key, so only a different dispatcher forces the
                // dispatched path; changes to other elements alone keep the call on this thread.
                if (newContext.get(key) != oldContext.get(key)) {
                    val dispatched = DispatchedTask<Any?>(newContext, continuation)
                    (block as suspend (Any?) -> Any?).startCoroutineCancellable(dispatched, dispatched)
                    // getResult races the task over its decision: COROUTINE_SUSPENDED when this call
                    // wins, else the task's finished state (a failure is rethrown).
                    return dispatched.getResult()
                }
                val undispatched = UndispatchedTask<Any?>(newContext, continuation)
                val savedContext = undispatched.context
                // updateThreadContext installs this context's thread-local elements on the current
                // thread; the finally restores the previous values even when the block throws, so
                // later code on this thread sees the old state.
                val threadState = updateThreadContext(savedContext, null)
                try {
                    result = startUndispatched(undispatched, undispatched, block)
                } finally {
                    restoreThreadContext(savedContext, threadState)
                }
            }
            return result
        }

        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            if (zzbdx.zza.zze() as Boolean) {
                val developmentSettings: Int
                try {
                    developmentSettings = Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
                } catch (e: Exception) {
                    zzcat.zzk("Fail to determine debug setting.", e)
                    return
                }
                if (developmentSettings != 0 && !zzcas.zzl()) {
                    val pendingUpdate = AdDebugLogClient(context).requestUpdate()
                    zzcat.zzi("Updating ad debug logging enablement.")
                    zzcbj.zza(pendingUpdate, "AdDebugLogUpdater.updateEnablement")
                }
            }
        }

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            if (first !== second) {
                if (first == null) {
                    return false
                }
                if (first != second) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun addStandardLookup(adContextStr: String, checkBlackList: ArrayList<Any>, LIST_KEY: ArrayList<Any>) {
            when {
                adContextStr == androidx.window.layout.d_2.q("Di1QLWg=", "4N2FRemr") -> {
                    AdLookup.findRequest(AdSource.STANDARD, androidx.window.layout.d_2.q("aA==", "KxsLQ2V4"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Oy0vLW0=", "HAZMTrXX") -> {
                    AdLookup.findRequest(AdSource.STANDARD, androidx.window.layout.d_2.q("bQ==", "vLqdYIYZ"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Dy0RLXI=", "w8t4N5WQ") -> {
                    AdLookup.findRequest(AdSource.STANDARD, androidx.window.layout.d_2.q("cg==", "0dl7p8P6"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Di1cLWg=", "X8bTIQGD") -> {
                    AdLookup.findRequest(AdSource.STANDARD_ALT, androidx.window.layout.d_2.q("aA==", "P96BGIlI"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Di1cLW0=", "D1rbjuEW") -> {
                    AdLookup.findRequest(AdSource.STANDARD_ALT, androidx.window.layout.d_2.q("bQ==", "8bpxZ6UO"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Di1cLXI=", "wf1LYDdX") -> {
                    AdLookup.findRequest(AdSource.STANDARD_ALT, androidx.window.layout.d_2.q("cg==", "JzX7Ot0Z"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                // Prefix branches use the whole context string as the lookup key rather than a
                // one-character key.
                adContextStr.startsWith(androidx.window.layout.d_2.q("Dm0DLRhiLQ==", "vkPP2NoU")) ||
                        adContextStr.startsWith(androidx.window.layout.d_2.q("DmRfbxQtV2It", "WJ3f63GO")) -> {
                    AdLookup.findRequest(AdSource.STANDARD_ALT, adContextStr, checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr.startsWith(androidx.window.layout.d_2.q("Dm0DLRQt", "NCi8GBiA")) ||
                        adContextStr.startsWith(androidx.window.layout.d_2.q("D2Q5by4tOy0=", "9FnTLYw2")) -> {
                    AdLookup.findRequest(AdSource.STANDARD, adContextStr, checkBlackList)?.let { LIST_KEY.add(it) }
                }
            }
        }

        @JvmStatic
        fun addStandardRequest(native_ad: ArrayList<Any>, adWithView: StandardAdUnit?, adContextStr: String, adSize: AdDimensions?) {
            if (adWithView != null && !TextUtils.isEmpty(adWithView.text)) {
                val mAdRequest = androidx.appcompat.widget.i_2(adWithView.text)
                native_ad.add(
                    AdRequestEntry(AdSource.STANDARD, adContextStr, mAdRequest)
                )
            }
        }

        @JvmStatic
        fun addAdxRequest(native_ad: ArrayList<Any>, adWithView: AdxNativeAdUnit?, adContextStr: String, adxUnit: AdxAdUnit?, adSize: AdDimensions?) {
            adWithView?.let { ad ->
                if (!TextUtils.isEmpty(ad.text)) {
                    val mAdRequest = androidx.appcompat.widget.i_2(ad.text)
                    if (adxUnit != null) {
                        (mAdRequest.b as Bundle).putString(androidx.window.layout.d_2.q("D2QscD5zHnQhbyVfOGV5", "SSPUY9m1"), adxUnit.unitId)
                    }

                    native_ad.add(
                        AdRequestEntry(AdSource.ADX, adContextStr, mAdRequest)
                    )
                }
            }
        }

        @JvmStatic
        fun addAdxLookup(adContextStr: String, checkBlackList: ArrayList<Any>, LIST_KEY: ArrayList<Any>) {
            when {
                adContextStr == androidx.window.layout.d_2.q("Dy0aLWg=", "5dIeCss2") -> {
                    AdLookup.findRequest(AdSource.ADX, androidx.window.layout.d_2.q("aA==", "C35rpiuW"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Dy0aLW0=", "Jn0RrFA8") -> {
                    AdLookup.findRequest(AdSource.ADX, androidx.window.layout.d_2.q("bQ==", "9Tgc0LYN"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Di1bLXI=", "LUyiGYAh") -> {
                    AdLookup.findRequest(AdSource.ADX, androidx.window.layout.d_2.q("cg==", "4brVBMJs"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr.startsWith(androidx.window.layout.d_2.q("D21CLTgt", "2s59mJiW")) ||
                        adContextStr.startsWith(androidx.window.layout.d_2.q("D2QebzMtHi0=", "tjGDwO01")) -> {
                    AdLookup.findRequest(AdSource.ADX, adContextStr, checkBlackList)?.let { LIST_KEY.add(it) }
                }

            }
        }

        @JvmStatic
        fun addNativeLookup(adContextStr: String, checkBlackList: ArrayList<Any>, LIST_KEY: ArrayList<Any>) {
            when {
                adContextStr == androidx.window.layout.d_2.q("Dy0dLWg=", "TSHxXEnH") -> {
                    AdLookup.findRequest(AdSource.NATIVE, androidx.window.layout.d_2.q("aA==", "PW1o4GUb"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Dy0dLW0=", "WFdQH5H9") -> {
                    AdLookup.findRequest(AdSource.NATIVE, androidx.window.layout.d_2.q("bQ==", "ddEDlnFK"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Di1cLXI=", "NTyudL3v") -> {
                    AdLookup.findRequest(AdSource.NATIVE, androidx.window.layout.d_2.q("cg==", "qjqAXD0K"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr.startsWith(androidx.window.layout.d_2.q("D21CLT8t", "cdRyZdi0")) ||
                        adContextStr.startsWith(androidx.window.layout.d_2.q("D2QebzMtGS0=", "bSzw8hT6")) -> {
                    AdLookup.findRequest(AdSource.NATIVE, adContextStr, checkBlackList)?.let { LIST_KEY.add(it) }
                }

            }
        }

        @JvmStatic
        fun addNativeRequest(native_ad: ArrayList<Any>, adWithView: ResourceBase?, adContextStr: String, adSize: AdDimensions?) {
            if (adWithView != null && !TextUtils.isEmpty(adWithView.text)) {
                val mAdRequest = androidx.appcompat.widget.i_2(adWithView.text)

                if (adSize != null) {
                    if (adSize.width != 0) {
                        (mAdRequest.b as Bundle).putInt(androidx.window.layout.d_2.q("AmEKbyR0KGlk", "eJSOe4LH"), adSize.width)
                    }
                    val scale = adSize.scale
                    if (scale != null && scale.value > 0.0f) {
                        (mAdRequest.b as Bundle).putFloat(androidx.window.layout.d_2.q("Nm9EZStfImkrdGg=", "JqU2YULy"), scale.value)
                    }
                    (mAdRequest.b as Bundle).putInt(androidx.window.layout.d_2.q("DmRtYx5vUGMXcwlwO3MEdC5vbg==", "JjEyICid"), 1)
                    (mAdRequest.b as Bundle).putBoolean(androidx.window.layout.d_2.q("M2EBXx5pNGVv", "otQohP9x"), false)
                }

                native_ad.add(
                    AdRequestEntry(AdSource.NATIVE, adContextStr, mAdRequest)
                )
            }
        }

        @JvmStatic
        fun addCustomLookup(adContextStr: String, checkBlackList: ArrayList<Any>, LIST_KEY: ArrayList<Any>) {
            when {
                adContextStr == androidx.window.layout.d_2.q("Dy0ALWg=", "UlyBZw80") -> {
                    AdLookup.findRequest(AdSource.CUSTOM, androidx.window.layout.d_2.q("aA==", "Dg90Ndfq"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Di1BLW0=", "MhcIGK3A") -> {
                    AdLookup.findRequest(AdSource.CUSTOM, androidx.window.layout.d_2.q("bQ==", "CqrYmUBV"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Dy0ALXI=", "j0zmMyr7") -> {
                    AdLookup.findRequest(AdSource.CUSTOM, androidx.window.layout.d_2.q("cg==", "tdEniajQ"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr.startsWith(androidx.window.layout.d_2.q("Dm0DLRkt", "oMQT1MWE")) ||
                        adContextStr.startsWith(androidx.window.layout.d_2.q("KmQmbywtFi0=", "rHKKNyiP")) -> {
                    AdLookup.findRequest(AdSource.CUSTOM, adContextStr, checkBlackList)?.let { LIST_KEY.add(it) }
                }

            }
        }

        @JvmStatic
        fun addCustomRequest(native_ad: ArrayList<Any>, adWithView: CustomAdUnit?, adContextStr: String, adSize: AdDimensions?) {
            if (adWithView != null && !TextUtils.isEmpty(adWithView.text)) {
                val mAdRequest = androidx.appcompat.widget.i_2(adWithView.text)

                native_ad.add(
                    AdRequestEntry(AdSource.CUSTOM, adContextStr, mAdRequest)
                )
            }
        }

        @JvmStatic
        fun replaceSpan(spannable: Spannable, span: Any, start: Int, end: Int, flags: Int) {
            val spans = spannable.getSpans(start, end, span.javaClass)
            spans.forEach { oldSpan ->
                if (spannable.getSpanStart(oldSpan) == start &&
                    spannable.getSpanEnd(oldSpan) == end &&
                    spannable.getSpanFlags(oldSpan) == flags) {
                    spannable.removeSpan(oldSpan)
                }
            }
            spannable.setSpan(span, start, end, flags)
        }

        @JvmStatic
        fun addBackupLookup(adContextStr: String, checkBlackList: ArrayList<Any>, LIST_KEY: ArrayList<Any>) {
            when {
                adContextStr == androidx.window.layout.d_2.q("Dy0FLWg=", "nZvt7Sji") -> {
                    AdLookup.findRequest(AdSource.BACKUP, androidx.window.layout.d_2.q("aA==", "BXCVzXPd"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Dy0FLW0=", "SNFNLzrF") -> {
                    AdLookup.findRequest(AdSource.BACKUP, androidx.window.layout.d_2.q("bQ==", "ERepI2Es"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr == androidx.window.layout.d_2.q("Di1ELXI=", "gOT3lQvp") -> {
                    AdLookup.findRequest(AdSource.BACKUP, androidx.window.layout.d_2.q("cg==", "C6RTtZof"), checkBlackList)?.let { LIST_KEY.add(it) }
                }

                adContextStr.startsWith(androidx.window.layout.d_2.q("Dm0DLQAt", "rguOoQ3W")) ||
                        adContextStr.startsWith(androidx.window.layout.d_2.q("D2QebzMtAS0=", "0RgoOb66")) -> {
                    AdLookup.findRequest(AdSource.BACKUP, adContextStr, checkBlackList)?.let { LIST_KEY.add(it) }
                }

            }
        }

        @JvmStatic
        fun addBackupRequest(native_ad: ArrayList<Any>, adWithView: BackupAdUnit?, adContextStr: String, adSize: AdDimensions?) {
            if (adWithView != null && !TextUtils.isEmpty(adWithView.text)) {
                val mAdRequest = androidx.appcompat.widget.i_2(adWithView.text)

                native_ad.add(
                    AdRequestEntry(AdSource.BACKUP, adContextStr, mAdRequest)
                )
            }
        }

        @JvmStatic
        fun asyncWithDefaults(scope: Scope, context: CoroutineContext?, start: CoroutineStart?, block: BinaryFunction<Any?, Any?, Any?>, mask: Int, marker: Any?): DeferredValue<Any?> {
            val coroutineContext: CoroutineContext? = if ((mask and 1) != 0) EmptyCoroutineContext else context
            val coroutineStart: CoroutineStart? = if ((mask and 2) != 0) CoroutineStart.DEFAULT else start
            // A lazy start keeps block in the task until it is awaited or started.
            return scope.async(coroutineContext!!, coroutineStart!!, block as suspend Scope.() -> Any?)
        }

        @JvmStatic
        fun bindTexture(target: Int, texture: Int) {
            GLES20.glBindTexture(target, texture)
            checkGlError()
            GLES20.glTexParameteri(target, 10240, 9729)
            checkGlError()
            GLES20.glTexParameteri(target, 10241, 9729)
            checkGlError()
            GLES20.glTexParameteri(target, 10242, 33071)
            checkGlError()
            GLES20.glTexParameteri(target, 10243, 33071)
            checkGlError()
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> bindToLifecycle(viewModel: Any): LifecycleBinding<T> {
            return when (viewModel) {
                is ActivityView -> {
                    bindUntilEvent<T>(viewModel.lifecycleSubject, ActivityEvent.DESTROY)
                }
                is FragmentView -> {
                    bindUntilEvent<T>(viewModel.lifecycleSubject, FragmentEvent.DESTROY_VIEW)
                }
                else -> {
                    throw IllegalArgumentException(androidx.window.layout.d_2.q("Bm8fZDRyV2k7bmx0c0kubwtkFnI=", "k0PkQr6v"))
                }
            }
        }

        @JvmStatic
        fun bindViewToLifecycle(viewModel: Any): LifecycleBinding<Unit> = when (viewModel) {
            is ActivityView -> {
                bindUntilEvent(viewModel.lifecycleSubject, ActivityEvent.DESTROY)
            }
            is FragmentView -> {
                bindUntilEvent(viewModel.lifecycleSubject, FragmentEvent.DESTROY_VIEW)
            }
            else -> {
                throw IllegalArgumentException(androidx.window.layout.d_2.q("BWkCd2hpS25odHZJH2k9dw==", "7fsgH8eZ"))
            }
        }

        @JvmStatic
        fun <T> bindUntilEvent(lifecycle: EventStream<*>?, event: Any?): LifecycleBinding<T> {
            Objects.requireNonNull(lifecycle, "lifecycle == null")
            Objects.requireNonNull(event, "event == null")

            return RxLifecycle.bindUntilEvent<T, Any>(lifecycle as EventStream<Any>, event!!)
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, message: Any?) {
            if (!condition) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int): Int {
            if (value < 0) throw IllegalArgumentException()
            return value
        }

        @JvmStatic
        fun checkNonNegativeCount(value: Int, message: String?): Int {
            // Same check as checkNonNegative with a caller-supplied message.
            if (value < 0) throw IllegalArgumentException(message)
            return value
        }

        @JvmStatic
        fun checkGlError() {
            var lastError = 0
            while (true) {
                val glError = GLES20.glGetError()
                if (glError == 0) {
                    break
                }
                GlLogger.e("GlUtil", "glError: " + GLU.gluErrorString(glError))
                lastError = glError
            }
            if (lastError != 0) {
                GlLogger.e("GlUtil", "glError: " + GLU.gluErrorString(lastError))
            }
        }

        @JvmStatic
        fun checkNotNull(obj: Any?, message: Any?): Any = obj ?: throw NullPointerException(message.toString())

        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            // Zero and negative levels are rejected; 1 is the smallest accepted value.
            if (parallelism < 1) {
                throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism")
            }
        }

        @JvmStatic
        fun checkState(condition: Boolean, message: String?) {
            // Throws IllegalStateException with the given message, possibly null, when condition
            // is false.
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (e: IOException) {
                AppLog.logError("Error closing resource", e)
            }
        }

        @JvmStatic
        fun createFloatBuffer(data: FloatArray): FloatBuffer {
            val attributes =
                ByteBuffer.allocateDirect(data.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(data)
            // Flip through Buffer so the call binds to Buffer.flip() on all runtimes
            return (attributes as Buffer).flip() as FloatBuffer
        }

        @JvmStatic
        fun decodeUrl(urlString: String): String = try {
            URLDecoder.decode(urlString, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("Error decoding url", e)
        }

        @JvmStatic
        fun isEditable(editText: EditText) = (0 != editText.inputType)

        @Suppress("LiftReturnOrAssignment")
        @JvmStatic
        fun logLevelName(level: Int): String {
            when (level) {
                Log.VERBOSE -> return "V"
                Log.DEBUG -> return "D"
                Log.INFO -> return "I"
                Log.WARN -> return "W"
                Log.ERROR -> return "E"
                else -> {
                    if (level < Log.VERBOSE) {
                        return "V-${Log.VERBOSE - level}"
                    }
                    return "E+${level - Log.ERROR}"
                }
            }
        }

        @JvmStatic
        fun launchWithDefaults(scope: Scope, context: CoroutineContext?, start: CoroutineStart?, block: BinaryFunction<Any?, Any?, Any?>, mask: Int, marker: Any?): JobHandle {
            var coroutineContext = context
            if ((mask and 1) != 0) {
                coroutineContext = EmptyCoroutineContext
            }
            val coroutineStart: CoroutineStart? = if ((mask and 2) != 0) {
                CoroutineStart.DEFAULT
            } else {
                start
            }
            return scope.launch(coroutineContext!!, coroutineStart!!, block as suspend Scope.() -> Unit)
        }

        @JvmStatic
        fun interleave(first: String, second: String): String {
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val length = first.length
            val capacity = second.length + length
            val builder = StringBuilder(capacity)
            for (i in 0 until first.length) {
                builder.append(first[i])
                if (second.length > i) {
                    builder.append(second[i])
                }
            }
            return builder.toString()
        }
    }
}
