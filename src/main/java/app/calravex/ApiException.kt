/*
 * Exception that carries a string error code alongside its message and optional cause.
 */
package app.calravex

class ApiException(
    msg: String,
    val code: String,
    cause: Throwable? = null,
) : Exception(msg, cause)
