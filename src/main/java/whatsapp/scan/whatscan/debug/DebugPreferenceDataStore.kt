package whatsapp.scan.whatscan.debug

import android.util.Log
import androidx.window.layout.d_2
import app.tool.decode.Decoder
import com.tencent.mmkv.MMKV
import preference.Observer
import whatsapp.scan.whatscan.util.AppLog

class DebugPreferenceDataStore : Observer() {
    var store: MMKV? = null

    init {
        try {
            if (store == null) {
                store = MMKV.mmkvWithID(d_2.q("", ""), 2)
            }
        } catch (t: Throwable) {
            if (Decoder.isLoaded) {
                AppLog.logException(t)
                Log.e("", "ZoeSo loaded success, throw mmkv this exception")
                throw t
            } else {
                Log.e("", "ZoeSo not loaded, ignore mmkv this exception")
            }
        }
    }

    override fun getBoolean2(key: String, defaultValue: Boolean): Boolean {
        return store?.getBoolean(key, defaultValue) ?: defaultValue
    }

    override fun getInt2(key: String, defaultValue: Int): Int {
        return store?.getInt(key, defaultValue) ?: defaultValue
    }

    override fun getString2(key: String, defaultValue: String): String {
        return store?.getString(key, defaultValue) ?: defaultValue
    }

    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> {
        return store?.getStringSet(key, defaultValue) ?: defaultValue
    }

    override fun putBoolean2(key: String, value: Boolean) {
        store?.putBoolean(key, value)
    }

    override fun putInt2(key: String, value: Int) {
        store?.putInt(key, value)
    }

    override fun putString2(key: String, value: String) {
        store?.putString(key, value)
    }

    override fun putStringSet(key: String, value: Set<String>) {
        store?.putStringSet(key, value)
    }

    companion object {
        val instance by lazy {
            DebugPreferenceDataStore()
        }
    }
}
