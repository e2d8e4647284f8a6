/*
 * Turns a Retrofit response or a thrown error into one sealed result: Success for a 2xx reply,
 * ServerError for any other status, and Exception when the call got no reply. Success and
 * ServerError expose code, headers and url lazily through ResponseGetter.
 */
package com.prinelio.learning.network.call

import okhttp3.Headers
import retrofit2.HttpException
import retrofit2.Response

sealed interface NetworkResult<out T> {

    data class Success<T>(val response: Response<T>) : NetworkResult<T>, ResponseGetter {
        /**
         * Read on first access; a success with a null body makes this throw.
         */
        val responseBody: T by lazy { response.body()!! }
        override val code: Int by lazy { response.code() }

        override val headers: Headers by lazy { response.headers() }
        override val url: String by lazy {
            // The URL of the request that OkHttp actually sent, taken from the raw response.
            val toString = response.raw().request.url.toString()
            toString
        }
    }

    sealed interface Failure<out T> : NetworkResult<T> {
        val exception: Throwable

        /** * 接口异常或服务器异常,code为httpCode，如500等 */
        data class ServerError<out T>(val response: Response<@UnsafeVariance T>) :
            Failure<T>, ResponseGetter {

            /**
             * Wraps the response in an HttpException so every Failure can be handled as a
             * throwable.
             */
            override val exception: Throwable = HttpException(response)

            override val code: Int by lazy { response.code() }

            override val headers: Headers by lazy { response.headers() }
            override val url: String by lazy {
                val toString = response.raw().request.url.toString()
                toString
            }
        }

        /** * 请求失败时抛出的异常 */
        data class Exception<out T>(override val exception: Throwable) : Failure<T>
    }
}

/** A 2xx answer is a Success, any other status a ServerError. */
fun <T> toNetworkResult(response: Response<T>): NetworkResult<T> =
    if (response.isSuccessful) NetworkResult.Success(response) else NetworkResult.Failure.ServerError(response)

/** A call that got no answer (no network, timeout, unreadable body). */
fun <T> toExceptionResult(throwable: Throwable): NetworkResult<T> = NetworkResult.Failure.Exception(throwable)
