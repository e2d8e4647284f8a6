/*
 * Wraps the outcome of a Retrofit call in three cases callers can match on. Success and
 * ServerError both carry the Response and expose its status code, headers and request URL through
 * the ResponseGetter members. Failure.Exception carries only the Throwable raised when no answer
 * arrived. The two extension functions below choose the case: by isSuccessful for a received
 * Response, and always Exception for a thrown error.
 */
package com.prinelio.learning.network.teacher.call

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import okhttp3.Headers
import retrofit2.HttpException
import retrofit2.Response

/**
 * A sealed interface for handle the network call result
 *
 * @param T type of the response body
 */
sealed interface NetworkResult<out T> {

    sealed interface Failure<T> : NetworkResult<T> {
        val exception: Throwable

        @StabilityInferred(parameters = 0)
        @JsonClass(generateAdapter = true)
        data class Exception<T>(
            override val exception: Throwable
        ) : Failure<T>

        @StabilityInferred(parameters = 0)
        @JsonClass(generateAdapter = true)
        data class ServerError<T>(
            val response: Response<T>
        ) : Failure<T>, ResponseGetter {

            /**
             * Starts as the status as text, so 404 gives "404"; it is a var so the JSON adapters
             * can replace it with a stored value.
             */
            override var serverCode: String? = response.code().toString()

            /**
             * Wrapping the Response in HttpException lets callers treat every Failure alike
             * through exception.
             */
            override val exception: Throwable = HttpException(response)

            override val code: Int by lazy {
                response.code()
            }

            override val headers: Headers by lazy {
                response.headers()
            }

            override val url: String by lazy {
                response.raw().request.url.toString()
            }
        }
    }

    @StabilityInferred(parameters = 0)
    @JsonClass(generateAdapter = true)
    data class Success<T>(
        val response: Response<T>
    ) : NetworkResult<T>, ResponseGetter {

        override var serverCode: String? = response.code().toString()

        val responseBody: T by lazy {
            // A null body, as with a 204 reply, throws here on first read rather than when the
            // Success is built, because the value is lazy.
            response.body()!!
        }

        override val code: Int by lazy {
            response.code()
        }

        override val headers: Headers by lazy {
            response.headers()
        }

        override val url: String by lazy {
            response.raw().request.url.toString()
        }
    }
}


/** A 2xx answer is a Success, any other status a ServerError. */
fun <T> Response<T>.toNetworkResult(): NetworkResult<T> =
    if (isSuccessful) NetworkResult.Success(this) else NetworkResult.Failure.ServerError(this)

/** A call that got no answer (no network, timeout, unreadable body). */
fun <T> Throwable.toExceptionResult(): NetworkResult<T> = NetworkResult.Failure.Exception(this)
