/*
 * Applies per-method security to Retrofit requests. Each call gets a fresh context, which is
 * filled from the method's annotations and from handlers tagged on the request. When the context
 * says to intercept, it parses the request parameters. It then adds the nonce, the
 * response-encryption setup, the signature and the request encryption, in that order. Finally it
 * rebuilds the request and passes the response through ResponseEncryption.handleResponse.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object PLVSecurityInterceptor :Interceptor{
    /**
     * 根据接口标签对 PLVSecurityRequestContext 添加注解对应的行为
     */
    private fun parseAnnotations(context: PLVSecurityRequestContext, request: Request){
        // Without a Retrofit Invocation tag, the context is left empty.
        val invocation = request.tag(Invocation::class.java) ?: return
        context.requestMethodHandler = RequestMethodHandler.parseMethod(invocation.method())
        context.antiRepeatRequest = invocation.method().getAnnotation(AntiRepeatRequest::class.java)
        context.responseEncryption = invocation.method().getAnnotation(ResponseEncryption::class.java)
        context.requestSignature = invocation.method().getAnnotation(RequestSignature::class.java)
        context.requestEncryption = invocation.method().getAnnotation(RequestEncryption::class.java)

        context.requestSignatureHandler = request.tag(RequestSignatureHandler::class.java)
        context.requestEncryptionHandler = request.tag(RequestEncryptionHandler::class.java)

        // For each parameter marked SignExclude, adds its field or query names to
        // signExcludeParamKeySet; for map parameters, the keys of the actual argument at that
        // index are used.
        invocation.method()
            .parameterAnnotations.forEachIndexed { i, annotationList ->
                annotationList.find {
                    it is SignExclude
                }?:return@forEachIndexed
                val paramKeyHashSet = linkedSetOf<String>()
                annotationList.forEach {
                    when(it){
                        is Field -> paramKeyHashSet.add(it.value)
                        is FieldMap -> {
                            paramKeyHashSet.addAll(
                                (invocation.arguments()[i] as Map<String, *>).keys
                            )
                        }
                        is Query -> paramKeyHashSet.add(it.value)
                        is QueryMap -> {
                            paramKeyHashSet.addAll(
                                (invocation.arguments()[i] as Map<String, *>).keys
                            )
                        }
                    }
                }
                context.signExcludeParamKeySet.addAll(paramKeyHashSet)
            }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A new context for each call keeps one request's state out of the next.
        val context = PLVSecurityRequestContext()
        val request = chain.request()
        parseAnnotations(context, request)
        // When shouldIntercept is false, the original request goes through unchanged.
        context
            .takeIf { it.shouldIntercept() }
            ?:return chain.proceed(chain.request())

        val handler = context.requestMethodHandler!!

        //从Request中解析参数
        handler.parseRequestParam(context, request)

        //处理关键安全逻辑
        AntiRepeatRequest.handleRequest(context)
        // These steps share one context and run in a fixed order: the nonce is added before
        // signing, and signing runs before request encryption.
        ResponseEncryption.handleRequest(context)
        RequestSignature.handleRequest(context)
        RequestEncryption.handleRequest(context)

        //根据处理后的参数创建新的Request
        val newRequest = context.requestMethodHandler!!.newRequest(context, chain.request())

        val response = chain.proceed(newRequest)

        // Response handling reads the same context, so it follows the choices made for the
        // request.
        return ResponseEncryption.handleResponse(context, response)
    }
}
