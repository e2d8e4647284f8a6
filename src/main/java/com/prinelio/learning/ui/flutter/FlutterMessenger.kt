package com.prinelio.learning.ui.flutter

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/** Calls from the native Flutter screens into Dart, each on its channel "dev.flutter.pigeon.FlutterMessenger.<name>". */
class FlutterMessenger(private val binaryMessenger: BinaryMessenger) {
    private fun channel(name: String) =
        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.FlutterMessenger.$name", StandardMessageCodec())

    /** Hands the open screen its JSON payload. */
    fun send(json: String, callback: (Result<Unit>) -> Unit) =
        channel("send").send(listOf(json)) { callback(Result.success(Unit)) }

    /** Asks Dart which of the six cover pictures goes with [courseName]. */
    fun requestCourseIcon(courseName: String, callback: (Result<Long>) -> Unit) =
        channel("requestCourseIcon").send(listOf(courseName)) { reply ->
            val icon = ((reply as? List<*>)?.firstOrNull() as? Number)?.toLong()
            callback(if (icon != null) Result.success(icon) else Result.failure(IllegalStateException("no course icon")))
        }
}
