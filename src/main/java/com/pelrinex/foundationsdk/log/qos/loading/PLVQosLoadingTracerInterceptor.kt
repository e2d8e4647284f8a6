/*
 * Times a Retrofit call only when its method carries QosLoadingTrace and the request is tagged
 * with a tracer; otherwise it just proceeds.
 */
package com.pelrinex.foundationsdk.log.qos.loading

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

object PLVQosLoadingTracerInterceptor :Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val proceed = {
            chain.proceed(request)
        }
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        val annotation = method
            ?.getAnnotation(QosLoadingTrace::class.java)
            ?:return proceed()
        val tracer = request.tag(PLVQosLoadingTracer::class.java) ?: return proceed()
        val event = tracer.startEvent(
            annotation.value
        )
        val proceedBack = proceed()
        // Not reached if proceed throws, so a failed call records no event.
        tracer.endEvent(event)
        return proceedBack
    }

}
