// Plain stand-in for the Flutter embedding's DartExecutor (io.flutter:flutter_embedding): the
// engine's messenger. No Dart runs here: messages sent to Dart go nowhere (a callback gets null,
// as for a channel Dart does not listen on); handleMessageFromDart feeds in a message as if Dart
// had sent it.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (callback != null) callback.reply(null);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** Delivers [message] on [channel] to the app's handler; [reply] gets its answer (null if none listens). */
    public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) reply.reply(null);
        else handler.onMessage(message, reply);
    }
}
