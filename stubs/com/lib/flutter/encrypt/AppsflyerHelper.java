/*
 * Stand-in for the app's AppsFlyer wrapper (the AppsFlyer SDK is an outside attribution service,
 * not served): no conversion data, SDK never ready.
 */
package com.lib.flutter.encrypt;

public final class AppsflyerHelper {
    private AppsflyerHelper() {
    }

    public static Object getSplashData() {
        return null;
    }

    public static Boolean isSdkReady() {
        return false;
    }
}
