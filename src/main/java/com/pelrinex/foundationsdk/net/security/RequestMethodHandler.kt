/*
 * Picks, from a Retrofit method's annotations, how parameters are read from and written into an
 * OkHttp request through a PLVSecurityRequestContext. Both handlers are stateless objects, and the
 * parameters live in the context's maps. The expected order is parseRequestParam to copy the
 * request's parameters into the context, then appendRequestParam for any additions, then
 * newRequest, which rebuilds the request from those maps.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo
import java.lang.reflect.Method
import okhttp3.FormBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 定义请求方式类型处理 安全参数的类型
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal sealed class RequestMethodHandler {

    companion object {
        internal fun parseMethod(method: Method): RequestMethodHandler? {
            return when {
                method.isAnnotationPresent(GET::class.java) -> {
                    GetHandler
                }
                method.isAnnotationPresent(POST::class.java) && method.isAnnotationPresent(FormUrlEncoded::class.java) -> {
                    PostFormHandler
                }
                else -> null
            }
        }
    }

    /**
     * 处理请求过程中的安全参数
     */
    abstract fun newRequest(
        context: PLVSecurityRequestContext,
        request: Request
    ): Request

    /**
     * 解析请求中的参数
     */
    abstract fun parseRequestParam(
        context: PLVSecurityRequestContext,
        request: Request
    )

    /**
     * 在请求过程中 添加参数
     */
    abstract fun appendRequestParam(
        context: PLVSecurityRequestContext,
        key: String,
        value: String
    )

    // GET 请求
    object GetHandler : RequestMethodHandler() {
        override fun newRequest(
            context: PLVSecurityRequestContext,
            request: Request
        ): Request {
            val requestBuilder = request.newBuilder()
            // The whole query string is cleared and rebuilt only from urlRequestParamMap, so any
            // parameter not copied into the context is dropped from the new URL.
            val urlBuilder = request.url.newBuilder()
                .query(null) // 清除已设置的参数
            // 应用安全上下文中的URL参数
            context.urlRequestParamMap.forEach {
                urlBuilder.addQueryParameter(it.key, it.value)
            }
            // addAll appends the extra headers, so a name that is already present ends up with
            // both values instead of being replaced.
            return requestBuilder
                .url(urlBuilder.build())
                .headers(request.headers.newBuilder().addAll(context.securityExtraHeaderMap.toHeaders()).build())
                .build()
        }

        override fun parseRequestParam(
            context: PLVSecurityRequestContext,
            request: Request
        ) {
            // queryParameter returns the first value for a name and null for a name with no value.
            // For ?a=1&a=2&b the context gets only a=1, so the second a and b are lost in
            // newRequest.
            request.url.queryParameterNames.forEach {
                request.url.queryParameter(it)?.let { value ->
                    // 解析URL中的URL参数
                    context.urlRequestParamMap[it] = value
                }
            }
        }

        // Overwrites any existing key, so a later call wins; on GET every addition ends up in the
        // query string.
        override fun appendRequestParam(context: PLVSecurityRequestContext, key: String, value: String) {
            context.urlRequestParamMap[key] = value
        }
    }

    // POST FormData 请求
    object PostFormHandler : RequestMethodHandler() {

        override fun newRequest(context: PLVSecurityRequestContext, request: Request): Request {
            val requestBuilder = request.newBuilder()
            val urlBuilder = request.url.newBuilder()
                .query(null) // 清除已设置的参数
            // 应用安全上下文中的URL参数
            context.urlRequestParamMap.forEach {
                urlBuilder.addQueryParameter(it.key, it.value)
            }
            // The original body is discarded and the new FormBody holds only formRequestParamMap
            // entries, while the HTTP method is kept.
            val requestBodyBuilder = FormBody.Builder()
            // 应用安全上下文中的表单参数
            context.formRequestParamMap.forEach {
                requestBodyBuilder.add(it.key, it.value)
            }
            return requestBuilder
                .url(urlBuilder.build())
                .headers(request.headers.newBuilder().addAll(context.securityExtraHeaderMap.toHeaders()).build())
                .method(request.method, requestBodyBuilder.build())
                .build()
        }

        override fun parseRequestParam(
            context: PLVSecurityRequestContext,
            request: Request
        ) {
            // A null body or any non-form body fails here with IllegalArgumentException.
            require(request.body is FormBody) { "Request $request is not a POST request with form data." }
            val formBody = request.body as FormBody
            // A repeated field name keeps its last value, because each later index overwrites the
            // map entry.
            for (i in 0 until formBody.size) {
                // 解析URL表单中的请求参数
                context.formRequestParamMap[formBody.name(i)] = formBody.value(i)
            }
        }

        override fun appendRequestParam(context: PLVSecurityRequestContext, key: String, value: String) {
            // On form POSTs, additions such as the signature go into the body, not the URL.
            context.formRequestParamMap[key] = value
        }
    }

}
