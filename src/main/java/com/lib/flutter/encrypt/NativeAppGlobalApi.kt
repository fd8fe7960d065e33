/*
 * EngineHelper registers one channel for each of these six methods, backs them with
 * GlobalApiHandler, and wraps each return value in a one-element reply list.
 */
package com.lib.flutter.encrypt

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/**
 * 由本地监听
 */
interface NativeAppGlobalApi {

    companion object {
        private val codec = lazy { StandardMessageCodec() }

        fun getCodec(): MessageCodec<Any?> = codec.value
    }

    fun query(key: String): String

    fun canHandle(feature: String): Boolean

    fun handleAction(action: String)

    fun logEvent(eventData: String)

    fun putValue(key: String, value: String)

    fun completeCallback(key: String, value: String)
}
