/*
 * Tracks the current activity and reports page creation and resumption to the Flutter side. On
 * create and resume it stores the activity in AppContextHolder and then, when an api is present,
 * sends the activity's simple class name through a new message channel built from the api's
 * messenger and codec. The other lifecycle callbacks do nothing.
 */
package com.lib.flutter.encrypt

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.window.layout.d_2

import app.ads.MultiActionHandler
import app.dispatch.TargetDispatcher

import io.flutter.plugin.common.BasicMessageChannel as MessageChannel

import engine.AppContextHolder

class ActivityLifecycleObserver(
    val api: FlutterAppApi?
) : Application.ActivityLifecycleCallbacks {
    /**
     * The activity is stored before any check, so the current activity is updated even when the
     * early return below skips messaging.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppContextHolder.currentActivity = activity
        val pageName = activity.javaClass.simpleName
        if (pageName == d_2.q("", "")) return
        if (api != null) {
            // True when the activity is being re-created from saved state; it is sent along with
            // the page name.
            val restored = savedInstanceState != null
            val callback: () -> Unit = {}
            // Notify the Flutter side that a page was created
            MessageChannel(api.binaryMessenger, d_2.q("", ""), FlutterAppApi.getCodec())
                .send(listOf(pageName, restored), MultiActionHandler(callback, 5))
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        AppContextHolder.currentActivity = activity
        val pageName = activity.javaClass.simpleName
        if (api != null) {
            val callback: () -> Unit = {}
            // Notify the Flutter side that a page was resumed
            MessageChannel(api.binaryMessenger, d_2.q("", ""), FlutterAppApi.getCodec())
                .send(listOf(pageName), TargetDispatcher(callback, 5))
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {}
}
