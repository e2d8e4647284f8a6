/*
 * Turns failed or business-rejected NetworkResult values into user-facing messages and runs
 * callbacks on business success or failure. ifBusinessFailure takes the text from the decoded
 * body's msg, from the error body parsed with Gson, or from the exception, and falls back to a
 * caller default. The HTTP status code and socket timeouts map to fixed texts.
 */
package com.prinelio.learning.network.teacher.conver

import app.common.GsonProvider
import com.prinelio.learning.model.teacher.base.IResult
import com.prinelio.learning.network.conver.convertErrorMessage as convertNetworkErrorMessage
import com.prinelio.learning.network.teacher.call.NetworkResult
import com.squareup.moshi.Moshi
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Built on first access, with no custom adapters registered.
 */
val networkMoshi: Moshi by lazy {
    Moshi.Builder().build()
}
const val SOCKET_TIME_OUT_MSG = "服务器连接超时，请重试"

/**
 * 返回错误信息具体实现
 */
/**
 * 异常错误信息
 */
fun Throwable.convertErrorMessage(defaultErrorMessage: String): String {
    var errorMessage = defaultErrorMessage
    // Only HttpException and SocketTimeoutException change the text; any other throwable keeps the
    // default.
    when(this){
        is HttpException -> errorMessage = this.getHttpErrorMessage(errorMessage)
        is SocketTimeoutException ->  errorMessage = SOCKET_TIME_OUT_MSG
    }
    return errorMessage
}

/**
 * http请求错误状态码错误信息
 */
fun HttpException.getHttpErrorMessage(defaultMessage: String): String = when(this.code()){
    400 -> "请求报文语法错误或参数错误"
    403 -> "请求资源被拒绝"
    404 -> "无法找到请求资源"
    500 -> "服务器故障"
    503 -> "服务器超负载或停机维护"
    301 -> "永久重定向，资源已永久分配新URI"
    302 -> "临时重定向，资源已临时分配新URI"
    303 -> "临时重定向，期望使用GET定向获取"
    304 -> "发送的附带条件请求未满足"
    307 -> "临时重定向，POST不会变成GET"
    else -> this.localizedMessage?:this.message ?:defaultMessage
}

/**
 * 所有返回的错误信息
 */
inline fun <reified T: IResult<*>> NetworkResult<T>.ifBusinessFailure(
    defaultErrorMessage: String = "未知错误",
    action: (NetworkResult.Failure<T>, errorMessage: String) -> Unit
): NetworkResult<T> {
    if(this is NetworkResult.Success ){
        // A body that decoded but is flagged unsuccessful is reported as an Exception failure
        // built from its error(). The function then returns early, so the branches below do not
        // fire a second callback.
        if(!this.responseBody.isSuccess()){
            action(NetworkResult.Failure.Exception(this.responseBody.error()), this.responseBody.msg?: defaultErrorMessage)
            return this
        }
    }
    if(this is NetworkResult.Failure.ServerError){//正常返回了数据，但是code错误了，处理进行统一错误信息处理
        var errorMessage =  defaultErrorMessage
        if(this.response.errorBody() != null) {//这里是body有数据，但是code表示错误，code是由后台自定义的
            try {
                // The error body is decoded into T with Gson to read its msg; any parse error
                // yields the generic unknown-exception text instead.
                val errorResponse = GsonProvider.gson.fromJson(this.response.errorBody()?.string(), T::class.java)
                errorMessage = errorResponse.msg ?:  defaultErrorMessage
            }catch (e: Throwable){
                errorMessage = "未知异常"
            }
        }else{//body没有数据，但是code也错误了，一般是服务器错误
            if (this.response.body() != null) {
                val response = (this.response.body() as IResult<*>?)
                errorMessage = response?.msg ?:  defaultErrorMessage
            } else {
                errorMessage = this.exception.convertNetworkErrorMessage(errorMessage)
            }
        }
        action(this, errorMessage)
    }else if (this is NetworkResult.Failure.Exception){//这里可能请求超时、无网络、404了、500了。。。先在Failure.Exception中具体处理，然后回调回来，exception是具体错误值
        action(this, this.exception.convertNetworkErrorMessage(defaultErrorMessage))
    }
    return this
}

/**
 * 成功返回数据
 */
inline fun <reified T: IResult<*>> NetworkResult<T>.ifBusinessSuccess(
    action: (NetworkResult.Success<T>) -> Unit
): NetworkResult<T> {
    if(this is NetworkResult.Success && this.responseBody.isSuccess()) {
        action(this)
    }
    return this
}
