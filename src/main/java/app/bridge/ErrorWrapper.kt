package app.bridge

/**
 * The error reply of the channel code: a call that fails answers Dart with [code, message, details]
 * instead of the one-element success list. A [BridgeException] gives its own code and details.
 */
object ErrorWrapper {
    fun wrap(exception: Throwable): List<Any?> =
        if (exception is BridgeException) listOf(exception.getCode(), exception.message, exception.getDetails())
        else listOf(exception.javaClass.simpleName, exception.toString(), exception.stackTraceToString())
}
