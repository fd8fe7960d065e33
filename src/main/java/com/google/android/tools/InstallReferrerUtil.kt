package com.google.android.tools

import android.content.Context
import android.content.SharedPreferences

/**
 * The install referrer as last read: the referrer text and the read's result code (-1 = not read
 * yet), kept in preferences.
 */
object InstallReferrerUtil {
    private const val PREFS = "install_referrer"

    @JvmField
    var buFlag: Int = -1

    @JvmField
    var referrer: String = ""

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Stores the current flag and referrer. */
    @JvmStatic
    fun update(context: Context) {
        getPreferences(context).edit().putInt("bu_flag", buFlag).putString("fl_referrer", referrer).apply()
    }
}
