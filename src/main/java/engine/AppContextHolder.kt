package engine

import android.app.Activity
import java.lang.ref.WeakReference

/** The screen last created or resumed (set by the Flutter glue's lifecycle observer). */
object AppContextHolder {
    private var ref: WeakReference<Activity>? = null

    @JvmStatic
    var currentActivity: Activity?
        get() = ref?.get()
        set(value) {
            ref = value?.let { WeakReference(it) }
        }
}
