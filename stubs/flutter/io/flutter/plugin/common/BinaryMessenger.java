// Plain stand-in for the Flutter embedding's BinaryMessenger (io.flutter:flutter_embedding): the
// byte channel between the app and Dart. No Dart runs here (the Flutter engine is a host that is
// not rebuilt).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Sends a message to Dart on [channel]; [callback] gets Dart's answer. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Handles messages Dart sends on [channel]; null removes the handler. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
