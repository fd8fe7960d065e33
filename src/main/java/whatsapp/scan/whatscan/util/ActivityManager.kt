/*
 * Provides a process-wide lazy singleton that pairs an in-memory stack of Activity objects with a
 * multi-process MMKV store. The store is opened in the constructor and stays null if that fails
 * while the decoder is not loaded. getStoredActivities splits a string read from the store, and
 * getTopActivity peeks at the in-memory stack.
 */
package whatsapp.scan.whatscan.util

import android.app.Activity
import android.util.Log
import androidx.window.layout.d_2
import app.tool.decode.Decoder
import com.tencent.mmkv.MMKV
import java.util.Stack

class ActivityManager private constructor() {
    @JvmField val activities = Stack<Activity>()
    /**
     * Refers to the same Stack object as activities, so a change made through either name is seen
     * by both.
     */
    @JvmField var activityStack = activities

    @JvmField var pendingReturn = false
    @JvmField var pendingResult = false
    @JvmField var isDebug = false
    @JvmField var needRecreate = false
    @JvmField var storage: MMKV? = null
    @JvmField var mmkv: MMKV? = null

    companion object {
        init {
            d_2.q("", "")
            d_2.q("", "")
        }

        @JvmField
        val KEY_ACTIVITIES: String = d_2.q("", "")

        @JvmField
        val KEY_SAVED_ACTIVITY: String = d_2.q("", "")

        @JvmField
        val KEY_LAST_ACTIVITY: String = d_2.q("", "")

        /**
         * These aliases hold the same values as the keys above; for example, STACK_KEY equals
         * KEY_ACTIVITIES.
         */
        @JvmField
        val STACK_KEY: String = KEY_ACTIVITIES

        @JvmField
        val LAST_ACTIVITY_KEY: String = KEY_SAVED_ACTIVITY

        @JvmField
        val STARTED_COUNT_KEY: String = KEY_LAST_ACTIVITY

        private val instance2: ActivityManager by lazy { ActivityManager() }

        @JvmStatic
        fun getInstance(): ActivityManager = instance2
    }

    init {
        try {
            storage = MMKV.mmkvWithID(d_2.q("", ""), MMKV.MULTI_PROCESS_MODE)
            mmkv = storage
        } catch (e: Throwable) {
            // The failure is only fatal once the native library has been loaded
            if (Decoder.isLoaded) {
                AppLog.logException(e)
                Log.e("ZoeSoLoaded", "ZoeSo loaded success, throw mmkv this exception")
                throw e
            } else {
                Log.e("ZoeSoLoaded", "ZoeSo not loaded, ignore mmkv this exception")
            }
        }
    }

    fun getStoredActivities(): List<String> {
        // Returns an empty list when the store never opened.
        val store = storage ?: return emptyList()

        val activitiesSet = store.getString(KEY_ACTIVITIES, "") ?: ""

        val activitiesList = activitiesSet.split(d_2.q("", ""))

        return activitiesList
    }

    /**
     * Returns null on an empty stack instead of letting lastElement throw NoSuchElementException.
     */
    fun getTopActivity(): Activity? = if (activities.isEmpty()) null else activities.lastElement()
}
