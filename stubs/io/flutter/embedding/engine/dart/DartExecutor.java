/*
 * Stand-in for the Flutter engine (a host program, not served): the embedding members the app
 * calls, with no engine behind them. Messages sent to a channel reach a handler registered on the
 * same executor; other sends get a null reply.
 */
package io.flutter.embedding.engine.dart;

import android.content.res.AssetManager;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    public final AssetManager assetManager;
    public final FlutterJNI flutterJNI;
    public boolean isApplicationRunning;
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    public DartExecutor(AssetManager assetManager, FlutterJNI flutterJNI) {
        this.assetManager = assetManager;
        this.flutterJNI = flutterJNI;
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, callback == null ? reply -> { } : callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
