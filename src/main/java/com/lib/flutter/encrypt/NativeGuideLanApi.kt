/*
 * Holds a lazily created StandardMessageCodec shared by EngineHelper's two guide channels, plus a
 * settable instance reference.
 */
package com.lib.flutter.encrypt

import io.flutter.plugin.common.StandardMessageCodec

interface NativeGuideLanApi {

    companion object {
        val codec = lazy { StandardMessageCodec() }

        var instance: NativeGuideLanApi? = null
    }
}
