/*
 * Backs an AndroidX preference screen with one MMKV store, which the constructor opens and the
 * lazy instance shares. All four getters fall back to the caller's default, and all four setters
 * do nothing while mmkv is null, so a store that failed to open leaves the screen running on
 * defaults.
 */
package whatsapp.scan.whatscan.debug

import android.util.Log
import androidx.window.layout.d_2
import app.tool.decode.Decoder
import com.tencent.mmkv.MMKV
import androidx.preference.PreferenceDataStore
import whatsapp.scan.whatscan.util.AppLog

class DebugPreferenceDataStore : PreferenceDataStore() {
    @JvmField
    var mmkv: MMKV? = null

    init {
        try {
            if (mmkv == null) {
                mmkv = MMKV.mmkvWithID(d_2.q("", ""), 2)
            }
        } catch (t: Throwable) {
            // When Decoder.isLoaded is true, the failure is logged and rethrown, so construction
            // fails and the instance is not set. Otherwise the failure is dropped and mmkv stays
            // null.
            if (Decoder.isLoaded) {
                AppLog.logException(t)
                Log.e("", "ZoeSo loaded success, throw mmkv this exception")
                throw t
            } else {
                Log.e("", "ZoeSo not loaded, ignore mmkv this exception")
            }
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv?.getBoolean(key, defaultValue) ?: defaultValue
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv?.getInt(key, defaultValue) ?: defaultValue
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return mmkv?.getString(key, defaultValue) ?: defaultValue
    }

    override fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? {
        return mmkv?.getStringSet(key, defaultValue) ?: defaultValue
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv?.putBoolean(key, value)
    }

    override fun putInt(key: String, value: Int) {
        mmkv?.putInt(key, value)
    }

    override fun putString(key: String, value: String?) {
        mmkv?.putString(key, value)
    }

    override fun putStringSet(key: String, value: Set<String>?) {
        mmkv?.putStringSet(key, value)
    }

    companion object {
        @JvmStatic
        val instance by lazy {
            DebugPreferenceDataStore()
        }
    }
}
