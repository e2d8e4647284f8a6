/*
 * Records finished loading events by type and totals their time per category. startEvent only
 * stamps a start time, so an event counts only after endEvent stores it. Storing and totalling are
 * synchronized on the tracer.
 */
package com.pelrinex.foundationsdk.log.qos.loading

class PLVQosLoadingTracer {

    /**
     * For each type, events are held in the order they ended, oldest first, capped by that type's
     * maxCountTimes.
     */
    private val eventMap = LinkedHashMap<PLVQosLoadingTraceEventType, MutableList<PLVQosLoadingTraceEvent>>()

    fun startEvent(event: PLVQosLoadingTraceEventType): PLVQosLoadingTraceEvent {
        return PLVQosLoadingTraceEvent(event, startTime = System.currentTimeMillis())
    }

    @Synchronized
    fun endEvent(event: PLVQosLoadingTraceEvent){
        event.endTime = System.currentTimeMillis()
        val eventList = eventMap.getOrPut(event.type){ ArrayList() }
        eventList.add(event)
        // Drops the oldest entries; with a cap of 3, a fourth event removes the first one stored.
        while (eventList.size > event.type.maxCountTimes) {
            eventList.removeAt(0)
        }
    }

    /**
     * 获取指定事件分类的加载耗时（合并时间段重叠的事件，如7个事件是同时进行的，只会计算从最早启动的事件到最晚结束的事件的总时长）
     */
    @Synchronized
    fun calculateDuration(category:PLVQosLoadingTraceEventCategory): Long {
        // Any exception while computing makes the result 0.
        return runCatching {
            val map = eventMap.filter {
                it.key.category == category
            }
            val originList = map.values.flatten()
            val mergedList = arrayListOf<PLVQosLoadingTraceEvent>()
            originList.sortedBy { it.startTime }.forEach { event ->
                if (mergedList.isEmpty() || mergedList.last().endTime < event.startTime) {
                    // Copied so that widening the merged span never changes a stored event.
                    mergedList.add(event.copy())
                } else {
                    // For example, [0,10] and [5,12] merge to [0,12] and count as 12, not 17.
                    mergedList.last().endTime = maxOf(mergedList.last().endTime, event.endTime)
                }
            }
            var total = 0L
            mergedList.forEach { event ->
                total += event.duration
            }
            total
        }.getOrElse { 0 }
    }

}
