/*
 * Stand-in for the Flutter engine's BinaryMessenger (io.flutter.plugin.common): the engine is not
 * served here. The channel members the app's bridge calls; whoever holds the messenger (the
 * engine, or nothing) decides what a message reaches.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
