/*
 * Holds one timed loading event; duration is end minus start, never negative.
 */
package com.pelrinex.foundationsdk.log.qos.loading

data class PLVQosLoadingTraceEvent(
    val type: PLVQosLoadingTraceEventType,
    internal var startTime:Long = 0L,
    internal var endTime:Long = 0L,
){
    val duration: Long
        get() = (endTime - startTime).coerceAtLeast(0L)
}
