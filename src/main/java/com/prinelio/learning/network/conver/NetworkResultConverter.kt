package com.prinelio.learning.network.conver

import app.calravex.ApiException
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.network.call.NetworkResult
import app.common.GsonProvider.networkGson
import retrofit2.HttpException
import java.net.SocketTimeoutException

/**
 * HttpException is mapped by status code, a socket timeout gets a fixed network hint, and every
 * other throwable yields defaultErrorMessage.
 */
fun Throwable.convertErrorMessage(defaultErrorMessage: String = "未知异常"): String {
    val errorMessage = when (this) {
        // 处理HTTP异常，根据状态码返回对应错误信息
        is HttpException -> {
            getHttpErrorMessage(defaultErrorMessage)
        }

        is SocketTimeoutException -> "网络连接超时,请检查网络"

        else -> defaultErrorMessage // 其他异常返回默认消息
    }
    return errorMessage
}

fun HttpException.getHttpErrorMessage(defaultMessage: String): String {
    return when (code()) {
        // 处理常见HTTP状态码
        400 -> "请求报文语法错误或参数错误"
        401 -> "登录过期，请重新登录"
        403 -> "请求资源被拒绝"
        404 -> "无法找到请求资源"
        500 -> "服务器故障"
        503 -> "服务器超负载或停机维护"

        // 处理其他重定向状态码
        301 -> "永久重定向，资源已永久分配新URI"
        302 -> "临时重定向，资源已临时分配新URI"
        303 -> "临时重定向，期望使用GET定向获取"
        304 -> "发送的附带条件请求未满足"
        307 -> "临时重定向，POST不会变成GET"

        else -> localizedMessage
            ?: message
            ?: defaultMessage // 返回HTTP异常的本地化消息、常规消息或默认消息
    }
}

/**
 * T is reified so the server error body can be parsed into T. The receiver is returned unchanged
 * so calls can be chained.
 */
inline fun <reified T : IResult<*>> NetworkResult<T>.ifBusinessFailure(
    defaultErrorMessage: String = "未知异常",
    action: (NetworkResult.Failure<T>, errorMsg: String) -> Unit
): NetworkResult<T> {
    var errorMsg: String? = null
    // A transport success whose body reports failure is still passed to action, wrapped as an
    // Exception failure.
    if (this is NetworkResult.Success<T>
        && !responseBody.isSuccess()
    ) {
        action(
            NetworkResult.Failure.Exception(responseBody.getBusinessException()),
            responseBody.getMessage(defaultErrorMessage)
        )
    } else if (this is NetworkResult.Failure.ServerError<T>) {
        // The error body takes priority. The response body is used only when there is no error
        // body. The exception text is used only when both are null.
        errorMsg = if (response.errorBody() != null) {
            // 错误体解析失败时使用固定的提示
            var message = "未知异常"
            kotlin.runCatching {
                message = networkGson.fromJson(
                    response.errorBody()?.string(),
                    T::class.java
                ).getMessage(defaultErrorMessage = defaultErrorMessage)
            }
            message
        } else if (response.body() != null) {
            response.body()?.getMessage(defaultErrorMessage = defaultErrorMessage)
        } else {
            this.exception.convertErrorMessage(defaultErrorMessage = defaultErrorMessage)
        }
        action(
            this@ifBusinessFailure,
            errorMsg ?: defaultErrorMessage
        )
    } else if (this is NetworkResult.Failure.Exception) {
        action(
            this@ifBusinessFailure,
            this.exception.convertErrorMessage(defaultErrorMessage = defaultErrorMessage)
        )
    }
    return this
}

/**
 * Runs action only when the call succeeded and the body's own isSuccess() agrees. Returns the
 * receiver for chaining.
 */
inline fun <T : IResult<*>> NetworkResult<T>.ifBusinessSuccess(
    action: (NetworkResult.Success<T>) -> Unit
): NetworkResult<T> {
    if (this is NetworkResult.Success<T> && responseBody.isSuccess()) {
        action(this)
    }
    return this
}

/** Runs action on the body when the call and the body both succeed. Returns the receiver. */
inline fun <T : IResult<*>> NetworkResult<T>.if_succ(action: T.() -> Unit): NetworkResult<T> =
    ifBusinessSuccess { it.responseBody.action() }

/** Runs action on the failure's message when the call or the body fails. Returns the receiver. */
inline fun <reified T : IResult<*>> NetworkResult<T>.if_fail(action: String.() -> Unit): NetworkResult<T> =
    ifBusinessFailure { _, message -> message.action() }

/** Runs action on the body when the call and the body both succeed. Returns the receiver. */
inline fun <T : IResult<*>> NetworkResult<T>.onSuccess(action: T.() -> Unit): NetworkResult<T> = if_succ(action)

/** A body that reports its own failure: its message and the exception that stands for it. */
class BusinessFailure(val resultMessage: String, val exception: ApiException)

/** Runs action when the call succeeded but the body reports failure. Returns the receiver. */
inline fun <T : IResult<*>> NetworkResult<T>.onBusinessFailure(
    messageFallback: String = "未知异常",
    action: BusinessFailure.() -> Unit
): NetworkResult<T> {
    if (this is NetworkResult.Success<T> && !responseBody.isSuccess()) {
        BusinessFailure(responseBody.getMessage(messageFallback), responseBody.getBusinessException(messageFallback)).action()
    }
    return this
}

/** Runs action when the call itself failed (error status or no answer). Returns the receiver. */
inline fun <T> NetworkResult<T>.onFailure(action: NetworkResult.Failure<T>.() -> Unit): NetworkResult<T> {
    if (this is NetworkResult.Failure<T>) action()
    return this
}
