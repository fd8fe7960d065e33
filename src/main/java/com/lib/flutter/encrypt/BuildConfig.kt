package com.lib.flutter.encrypt

/** Build switches of the Flutter glue: this build links no AppsFlyer or Adjust SDK. */
object BuildConfig {
    const val REQUIRE_AF_GET_DATA = false
    const val REQUIRE_ADJUST_GET_DATA = false
}
