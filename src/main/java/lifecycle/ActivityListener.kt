package lifecycle

import android.app.Activity

/** Hears a screen handed on by an activity callback. */
interface ActivityListener {
    fun onActivity(activity: Activity?)
}
