package com.lib.flutter.encrypt

import android.app.Application

/** Lets the Flutter side hear the app's screens come and go. */
object AppLifecycleHelper {
    fun registerActivityLifecycleObserver(application: Application, api: FlutterAppApi) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleObserver(api))
    }
}
