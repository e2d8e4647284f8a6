/*
 * Wraps a Retrofit call so that asynchronous results arrive as NetworkResult values; control calls
 * such as cancel, request and timeout pass straight to the wrapped call.
 */
package com.prinelio.learning.network.teacher.call

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 实现网络请求结果返回包装类NetworkResult
 */
class ResponseCallDelegate<T> (
    private val proxyCall: Call<T>
) : Call<NetworkResult<T>> {

    override fun cancel() = proxyCall.cancel()

    override fun enqueue(callback: Callback<NetworkResult<T>>) {
        // Both transport failures and HTTP responses are reported through onResponse as successful
        // Retrofit responses, so the caller's onFailure is never invoked and the outcome lives
        // inside the NetworkResult.
        proxyCall.enqueue(object : Callback<T>
        {
            override fun onFailure(call: Call<T>, t: Throwable)
            {
                callback.onResponse(this@ResponseCallDelegate, Response.success(t.toExceptionResult()) )
            }

            override fun onResponse(call: Call<T>, response: Response<T>)
            {
                callback.onResponse(this@ResponseCallDelegate, Response.success(response.toNetworkResult()))
            }
        })
    }

    override fun execute(): Response<NetworkResult<T>> = throw NotImplementedError()

    override fun isCanceled() = proxyCall.isCanceled

    override fun isExecuted() = proxyCall.isExecuted

    override fun request(): Request  = proxyCall.request()

    override fun timeout(): Timeout = proxyCall.timeout()

    override fun clone(): Call<NetworkResult<T>>  {
        // Cloning the wrapped call and wrapping the clone again keeps the copy returning
        // NetworkResult.
        val clonedCall = this.proxyCall.clone()
        return ResponseCallDelegate(clonedCall)
    }
}
