/*
 * Marks a Retrofit method so that its calls are timed under the given event type.
 */
package com.pelrinex.foundationsdk.log.qos.loading

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class QosLoadingTrace(
    val value : PLVQosLoadingTraceEventType
)
