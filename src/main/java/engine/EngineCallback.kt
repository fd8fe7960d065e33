package engine

import android.content.Context

/** What the Flutter side asks of the app's ad code (FlutterEncryptConfig.callback). */
interface EngineCallback {
    fun canShow(context: Context, adKey: String): Boolean

    fun loadAd(context: Context, adKey: String)

    fun resolveKey(context: Context, placement: String): String

    fun isEnabled(): Boolean
}
