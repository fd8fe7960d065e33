package com.lib.flutter.encrypt

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/** The splash channels' message format (their handlers are set in EngineHelper). */
interface NativeSplashApi {
    companion object {
        private val codec = lazy { StandardMessageCodec() }

        fun getCodec(): MessageCodec<Any?> = codec.value

        /** The splash screen on show (Dart's launchNext goes to it); null when none is. */
        var commonImpl: NativeSplashApi? = null
    }
}
