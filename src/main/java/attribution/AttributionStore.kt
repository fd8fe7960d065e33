package attribution

import android.content.Context
import com.google.android.tools.InstallReferrerUtil

/**
 * Install attribution handed to the Flutter side: the parameters known so far, whether Flutter
 * has read them, and the hook that pushes an update.
 */
object AttributionStore {
    private const val KEY_VALUE = "attribution_value"

    @JvmField
    val params: MutableMap<String, String> = mutableMapOf()

    @JvmField
    var consumed: Boolean = false

    @JvmField
    var onUpdate: (() -> Unit)? = null

    /** 0: no referrer yet, 1: a referrer is known, 2: Flutter has read it. */
    @JvmStatic
    fun getState(): Int = when {
        consumed -> 2
        !params["ref"].isNullOrEmpty() -> 1
        else -> 0
    }

    /** The attribution value stored by an earlier run, or "". */
    @JvmStatic
    fun loadValue(context: Context): String =
        InstallReferrerUtil.getPreferences(context).getString(KEY_VALUE, "") ?: ""

    /** The given value when it has text (it is then stored), else the stored one. */
    @JvmStatic
    fun resolve(context: Context, value: String?): String {
        if (!value.isNullOrEmpty()) {
            InstallReferrerUtil.getPreferences(context).edit().putString(KEY_VALUE, value).apply()
            return value
        }
        return loadValue(context)
    }

    /** Records a parameter and tells Flutter. */
    @JvmStatic
    fun put(key: String, value: String) {
        params[key] = value
        onUpdate?.invoke()
    }
}
