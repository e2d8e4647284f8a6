/*
 * Sends native-to-Dart calls and turns each reply into a Result for the caller's callback. Every
 * public method is one send with a fixed name and argument order, which the Dart side has to
 * match; the message list is encoded with StandardMessageCodec.
 */
package app.bridge

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/**
 * Calls from native code into Dart: each call sends its arguments on its own channel
 * ("dev.flutter.pigeon.NativeToFlutterApi.<name>"), and Dart's reply completes the callback.
 */
class NativeToFlutterApi(private val binaryMessenger: BinaryMessenger) {

    private fun send(name: String, args: List<Any?>, callback: (Result<Unit>) -> Unit) {
        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.NativeToFlutterApi.$name", StandardMessageCodec())
            .send(args) { reply ->
                if (reply !is List<*>) {
                    callback(Result.failure(IllegalStateException("Unable to establish connection on channel: $name")))
                } else if (reply.size > 1) {
                    callback(Result.failure(IllegalStateException("${reply[0]}: ${reply[1]} ${reply.getOrNull(2) ?: ""}")))
                } else {
                    callback(Result.success(Unit))
                }
            }
    }

    fun loginOut(isUpperMask: Boolean, callback: (Result<Unit>) -> Unit) = send("loginOut", listOf(isUpperMask), callback)

    fun gotoMain(index: Int, callback: (Result<Unit>) -> Unit) = send("gotoMain", listOf(index), callback)

    fun captchaDialog(controllerType: String, type: Long, point: String, callback: (Result<Unit>) -> Unit) =
        send("captchaDialog", listOf(controllerType, type, point), callback)

    fun bindPhoneSuccess(callback: (Result<Unit>) -> Unit) = send("bindPhoneSuccess", emptyList(), callback)
}
