/*
 * Sends [command, arg] pairs to Dart over a BasicMessageChannel named by d_2.q, always from the
 * main thread. sendRequest sends right away on the main looper or re-posts itself there, and it
 * calls callback when Dart replies. sendMessage always posts through a shared Handler and ignores
 * the reply.
 */
package com.lib.flutter.encrypt

import android.os.Handler
import android.os.Looper
import androidx.window.layout.d_2
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

class FlutterAppApi(@JvmField val messenger: BinaryMessenger) {
    val binaryMessenger: BinaryMessenger get() = messenger


    companion object {
        private val codec = lazy { StandardMessageCodec() }

        @JvmStatic
        fun getCodec(): MessageCodec<Any?> = codec.value
    }

    fun sendRequest(command: String, arg: Boolean, callback: () -> Unit) {
        // If the check throws, the request is treated as off the main thread and is posted.
        val isMainThread = try {
            Looper.myLooper() == Looper.getMainLooper()
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
        if (isMainThread) {
            BasicMessageChannel<Any?>(messenger, d_2.q("", ""), getCodec()).send(arrayListOf(command, arg)) {
                callback()
            }
        } else {
            android.os.Handler(Looper.getMainLooper()).post {
                sendRequest(command, arg, callback)
            }
        }
    }

    /**
     * Posting even when already on the main thread makes every sendMessage asynchronous.
     */
    private val mainHandler: android.os.Handler = android.os.Handler(Looper.getMainLooper())

    fun sendMessage(command: String, arg: String) {
        try {
            // This catch covers only the post call itself, not failures inside the posted send.
            mainHandler.post {
                BasicMessageChannel<Any?>(messenger, d_2.q("", ""), getCodec()).send(arrayListOf(command, arg)) {}
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
