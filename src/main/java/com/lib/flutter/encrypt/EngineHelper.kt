/*
 * Starts a Flutter engine for the application, running its Dart bundle with the given entrypoint
 * arguments plus a signing-certificate hash, then registers message channels whose handlers pass
 * Dart's requests to GlobalApiHandler and to the splash and guide providers. Before launch it
 * loads the stored install referrer and bu_flag into InstallReferrerUtil and AttributionStore, and
 * asks for the referrer when either is missing; AttributionStore.onUpdate later pushes the params
 * to Dart through flutterApi. The singleton's fields are assigned only by registerEngine, so until
 * it runs GlobalApiHandler, notifyFlutter and resolveValue do nothing or return fallbacks.
 */
package com.lib.flutter.encrypt

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.telephony.TelephonyManager
import android.util.Log
import androidx.window.layout.d_2
import attribution.AttributionStore
import attribution.ReferrerListener
import engine.EngineCallback
import bridge.ValueCallback
import com.google.android.tools.InstallReferrerUtil
import com.google.firebase.analytics.FirebaseAnalytics
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BasicMessageChannel
import org.json.JSONObject
import referrer.ReferrerClient
import trace.TraceNames
import whatsapp.web.whatscan.whatsweb.qrscan.R

object EngineHelper {
    /**
     * Null before registerEngine runs, so every GlobalApiHandler path that goes through it returns
     * a fallback or does nothing.
     */
    private var application: Application? = null
    var platformHelper: EngineCallback? = null
    /**
     * resolveValue returns this when application or platformHelper is null or the helper yields an
     * empty string.
     */
    private val defaultValue = d_2.q("", "")
    /**
     * Written by putValue from Dart; a repeated key overwrites the earlier value.
     */
    val pendingValues = mutableMapOf<String, String>()
    /**
     * Looked up by completeCallback; a fired entry is not removed, so the same key can trigger its
     * callback again.
     */
    val callbacks = mutableMapOf<String, ValueCallback>()
    @JvmField
    var flutterApi: FlutterAppApi? = null
    /**
     * Only registerEngine assigns it, and it stays held for the life of the process.
     */
    @SuppressLint("StaticFieldLeak")
    var flutterEngine: FlutterEngine? = null
        private set

    /**
     * A second call creates a new engine and replaces every field, while the earlier engine keeps
     * running.
     */
    fun registerEngine(
        application: Application,
        isFlutterWeb: Boolean,
        dartEntrypointArgs: List<String>,
        platformHelper: EngineCallback
    ) {
        EngineHelper.application = application
        val engine = FlutterEngine(application)
        val bundlePath = FlutterInjector.instance().flutterLoader().findAppBundlePath()
        val entrypointName = d_2.q("", "")
        val entrypoint = DartExecutor.DartEntrypoint(bundlePath, entrypointName)
        try {
            val referrerContext = application.applicationContext
            // -1 and an empty string mean nothing was stored, and either one triggers the referrer
            // query below.
            InstallReferrerUtil.buFlag = InstallReferrerUtil.getPreferences(referrerContext).getInt("bu_flag", -1)
            InstallReferrerUtil.referrer = InstallReferrerUtil.getPreferences(referrerContext).getString("fl_referrer", "") ?: ""
            AttributionStore.params["ref"] = InstallReferrerUtil.referrer
            // Runs whether or not stored values were found.
            InstallReferrerUtil.update(referrerContext)
            // Query the install referrer when no stored flag or referrer is available yet
            if (InstallReferrerUtil.buFlag == -1 || InstallReferrerUtil.referrer.isEmpty()) {
                val referrerClient = ReferrerClient(referrerContext)
                referrerClient.connect(ReferrerListener(referrerClient, referrerContext))
            }
        } catch (tr: Exception) {
            // A failure here is only logged, and engine startup goes on with whatever referrer
            // state was already loaded.
            tr.printStackTrace()
        }
        // Replaces any earlier hook; each update marks the params consumed and sends the whole map
        // as one JSON string.
        AttributionStore.onUpdate = {
            AttributionStore.consumed = true
            val data = JSONObject(AttributionStore.params).toString()
            flutterApi?.sendMessage(d_2.q("Mg==", "dbRNROkE"), data)
        }
        val dartExecutor = engine.dartExecutor
        // Copied so that appending signKey leaves the caller's list unchanged.
        val commands = ArrayList(dartEntrypointArgs)
        // The hash of the first signing certificate is passed as the last argument
        val signKey = try {
            val signatures: Array<Signature> = application.packageManager
                .getPackageInfo(application.packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
            // The Int hash is sent in decimal, for example -123456 becomes "-123456". "-1" stands
            // for no signatures or a failed lookup, so a real hash of -1 looks the same to Dart.
            if (signatures.isNotEmpty()) signatures[0].hashCode().toString() else "-1"
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
            "-1"
        }
        commands.add(signKey)
        // Runs the bundle through FlutterJNI so that commands reach Dart as entrypoint arguments.
        // The running flag is set only after the call returns; a repeat call only logs.
        if (dartExecutor.isApplicationRunning) {
            Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.")
        } else {
            Trace.beginSection(TraceNames.clean(""))
            try {
                dartExecutor.flutterJNI.runBundleAndSnapshotFromLibrary(entrypoint.pathToBundle, entrypoint.dartEntrypointFunctionName, null, dartExecutor.assetManager, commands)
                dartExecutor.isApplicationRunning = true
            } finally {
                // Ending the trace in finally keeps the section balanced even when the run throws.
                Trace.endSection()
            }
        }
        // Assigned only after Dart has started, so code that runs before this point sees the old
        // values.
        flutterEngine = engine
        EngineHelper.platformHelper = platformHelper
        val flutterAppApi = FlutterAppApi(engine.dartExecutor)
        flutterApi = flutterAppApi

        if (!isFlutterWeb) {
            // Lifecycle events are forwarded to Dart only in the non-web mode.
            AppLifecycleHelper.registerActivityLifecycleObserver(application, flutterAppApi)
        }

        val currentEngine = flutterEngine ?: return
        val messenger = currentEngine.dartExecutor
        val api = GlobalApiHandler

        val s = d_2.q("", "")
        // Each handler expects a List whose first element is a String; any other shape throws
        // inside the handler. Results are wrapped in a one-element list, and methods without a
        // result reply listOf(null).
        BasicMessageChannel<Any?>(messenger, s, NativeAppGlobalApi.getCodec()).setMessageHandler { message, reply ->
            val args = message as List<*>
            reply.reply(listOf(api.query(args[0] as String)))
        }
        val s2 = d_2.q("", "")
        BasicMessageChannel<Any?>(messenger, s2, NativeAppGlobalApi.getCodec()).setMessageHandler { message, reply ->
            val args = message as List<*>
            reply.reply(listOf(api.canHandle(args[0] as String)))
        }

        val s3 = d_2.q("", "")
        BasicMessageChannel<Any?>(messenger, s3, NativeAppGlobalApi.getCodec()).setMessageHandler { message, reply ->
            val args = message as List<*>
            api.handleAction(args[0] as String)
            reply.reply(listOf(null))
        }

        val s4 = d_2.q("", "")
        BasicMessageChannel<Any?>(messenger, s4, NativeAppGlobalApi.getCodec()).setMessageHandler { message, reply ->
            val args = message as List<*>
            api.logEvent(args[0] as String)
            reply.reply(listOf(null))
        }

        val s5 = d_2.q("", "")
        // This message carries two Strings, a key and its value.
        BasicMessageChannel<Any?>(messenger, s5, NativeAppGlobalApi.getCodec()).setMessageHandler { message, reply ->
            val args = message as List<*>
            api.putValue(args[0] as String, args[1] as String)
            reply.reply(listOf(null))
        }

        val s6 = d_2.q("", "")
        BasicMessageChannel<Any?>(messenger, s6, NativeAppGlobalApi.getCodec()).setMessageHandler { message, reply ->
            val args = message as List<*>
            api.completeCallback(args[0] as String, args[1] as String)
            reply.reply(listOf(null))
        }

        val s7 = d_2.q("", "")
        // The three splash channels ignore the message and reply null when their BuildConfig flag
        // is off.
        BasicMessageChannel<Any?>(messenger, s7, NativeSplashApi.getCodec()).setMessageHandler { _, reply ->
            reply.reply(if (BuildConfig.REQUIRE_AF_GET_DATA) AppsflyerHelper.getSplashData() else null)
        }

        val s8 = d_2.q("", "")
        BasicMessageChannel<Any?>(messenger, s8, NativeSplashApi.getCodec()).setMessageHandler { _, reply ->
            reply.reply(if (BuildConfig.REQUIRE_AF_GET_DATA) AppsflyerHelper.isSdkReady() else null)
        }

        val s9 = d_2.q("", "")
        BasicMessageChannel<Any?>(messenger, s9, NativeSplashApi.getCodec()).setMessageHandler { _, reply ->
            reply.reply(if (BuildConfig.REQUIRE_ADJUST_GET_DATA) AdjustHelper.get() else null)
        }

        val s10 = d_2.q("", "")
        val guideCodec = NativeGuideLanApi.codec
        // Both guide channels always reply null and share one lazily created codec.
        BasicMessageChannel<Any?>(messenger, s10, guideCodec.value).setMessageHandler { _, reply ->
            reply.reply(null)
        }

        val s11 = d_2.q("", "")
        BasicMessageChannel<Any?>(messenger, s11, guideCodec.value).setMessageHandler { _, reply ->
            reply.reply(null)
        }
    }

    fun notifyFlutter(data: JSONObject) {
        // Goes through sendMessage, so it is posted to the main thread, and it is dropped when
        // flutterApi is null.
        flutterApi?.sendMessage(d_2.q("", ""), data.toString())
    }

    private fun resolveValue(key: String): String {
        // An empty result counts as missing, so it and a null application or helper all yield
        // defaultValue.
        return application?.let { platformHelper?.resolveKey(it, key) }?.takeIf { it.isNotEmpty() } ?: defaultValue
    }

    object GlobalApiHandler : NativeAppGlobalApi {

        /**
         * Any exception thrown while handling a key makes the reply an empty string.
         */
        override fun query(key: String) = try {
            when {
                key == d_2.q("", "") -> {
                    // With a null application the list stays empty and the joined reply is empty.
                    // Otherwise eight values are added in a fixed order, so the order must be kept
                    // for Dart to read them by position.
                    val values = ArrayList<String>()
                    val context = application
                    if (context != null) {
                        values.add(platformHelper?.isEnabled()?.toString() ?: d_2.q("", ""))
                        values.add(AttributionStore.getState().toString())
                        // Whether a usable SIM card is present
                        val hasSim = try {
                            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            val simState = telephonyManager.simState
                            // Only on Android O and later does NOT_READY also count as no SIM;
                            // READY gives true and ABSENT gives false.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN && simState != TelephonyManager.SIM_STATE_NOT_READY
                            } else {
                                simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            // A missing service or a thrown SecurityException is reported as no
                            // SIM.
                            false
                        }
                        values.add(hasSim.toString())
                        values.add(d_2.q("", ""))
                        values.add(context.resources.getInteger(R.integer.flutter_need_build_time).toString())
                        values.add(InstallReferrerUtil.buFlag.toString())
                        val storedValue = AttributionStore.loadValue(context)
                        values.add(if (storedValue.isEmpty()) d_2.q("", "") else storedValue)
                        // The key is null when application or platformHelper is null, and resolve
                        // still receives it.
                        val resolved = AttributionStore.resolve(context, application?.let { platformHelper?.resolveKey(it, d_2.q("", "")) })
                        values.add(if (resolved.isEmpty()) d_2.q("", "") else resolved)
                    }
                    values.joinToString(d_2.q("", ""))
                }
                key == d_2.q("", "") -> {
                    // Marks the params consumed, matching what onUpdate does when it pushes the
                    // params.
                    AttributionStore.consumed = true
                    JSONObject(AttributionStore.params).toString()
                }
                // Each part is resolved on its own and the results are joined in the same order,
                // so a key with two separators yields three values.
                key.contains(d_2.q("", "")) -> key.split(d_2.q("", "")).map { resolveValue(it) }.joinToString(d_2.q("", ""))
                else -> resolveValue(key)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }

        /**
         * Returns false when the application, its context or platformHelper is missing.
         */
        override fun canHandle(feature: String) = application?.applicationContext?.let {
            platformHelper?.canShow(it, feature)
        } ?: false

        override fun handleAction(action: String) {
            application?.let {
                platformHelper?.loadAd(it, action)
            }
        }

        override fun logEvent(eventData: String) {
            try {
                application?.let {
                    val json = JSONObject(eventData)
                    val params = Bundle()
                    var eventName = ""
                    // JSON numbers arrive as Int, Long or Double. Nested objects, arrays and JSON
                    // null match no branch and are dropped, and a name entry that is not a String
                    // falls through to become an ordinary parameter.
                    json.keys().forEach { key ->
                        json.opt(key)?.let { value ->
                            when {
                                key == d_2.q("", "") && value is String -> eventName = value
                                value is String -> params.putString(key, value)
                                value is Int -> params.putInt(key, value)
                                value is Long -> params.putLong(key, value)
                                value is Double -> params.putDouble(key, value)
                                value is Boolean -> params.putBoolean(key, value)
                            }
                        }
                    }
                    // No event is logged without a String name entry; a JSON parse error is only
                    // printed.
                    if (eventName.isNotEmpty()) {
                        FirebaseAnalytics.getInstance(it).logEvent(eventName, params)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        override fun putValue(key: String, value: String) {
            pendingValues[key] = value
        }

        override fun completeCallback(key: String, value: String) {
            // An unknown key is ignored. An empty value calls onEmpty instead of onValue.
            if (key in callbacks) {
                callbacks[key]?.let {
                    if (value.isNotEmpty()) it.onValue(value)
                    else it.onEmpty()
                }
            }
        }
    }
}
