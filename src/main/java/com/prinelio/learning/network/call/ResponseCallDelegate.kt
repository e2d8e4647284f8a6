/*
 * Wraps a Retrofit call so its callback always receives a successful Response holding a
 * NetworkResult, whether the inner call answered or failed. cancel, request and the state checks
 * pass straight through to the inner call.
 */
package com.prinelio.learning.network.call

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallDelegate<T> constructor(private val proxyCall: Call<T>) : Call<NetworkResult<T>> {

    override fun clone(): Call<NetworkResult<T>> {
        return ResponseCallDelegate(proxyCall.clone())
    }

    override fun cancel() = proxyCall.cancel()

    override fun enqueue(callback: Callback<NetworkResult<T>>) {
        proxyCall.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Any HTTP status, 500 included, arrives as Response.success; toNetworkResult
                // decides between Success and ServerError.
                callback.onResponse(this@ResponseCallDelegate, Response.success(toNetworkResult(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Network and parse errors are delivered through onResponse too, so callers never
                // see onFailure.
                callback.onResponse(this@ResponseCallDelegate, Response.success(toExceptionResult(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResult<T>> =
        throw NotImplementedError()

    override fun isCanceled(): Boolean = proxyCall.isCanceled

    override fun isExecuted(): Boolean = proxyCall.isExecuted

    override fun request(): Request = proxyCall.request()

    override fun timeout(): Timeout = proxyCall.timeout()
}
