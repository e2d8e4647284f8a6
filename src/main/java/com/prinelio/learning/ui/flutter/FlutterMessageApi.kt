package com.prinelio.learning.ui.flutter

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/** Messages the class screens' Dart side sends to native code, on "dev.flutter.pigeon.FlutterMessageApi.send". */
interface FlutterMessageApi {
    fun onMessage(message: String)

    companion object {
        /** Routes Dart's messages to [api]; null unregisters the handler. */
        fun setUp(binaryMessenger: BinaryMessenger, api: FlutterMessageApi?) {
            val channel = BasicMessageChannel<Any>(binaryMessenger, "dev.flutter.pigeon.FlutterMessageApi.send", StandardMessageCodec())
            channel.setMessageHandler(api?.let { { message, reply -> it.onMessage((message as? List<*>)?.firstOrNull()?.toString().orEmpty()); reply.reply(null) } })
        }
    }
}

/** Takes the messages of [engine]'s Dart side while a class screen is open; they are logged. */
class FlutterMessageHandler(private val engine: io.flutter.embedding.engine.FlutterEngine) : FlutterMessageApi {
    override fun onMessage(message: String) = logging.AppLogger.log("flutter", message)
}
