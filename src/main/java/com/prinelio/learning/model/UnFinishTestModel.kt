package com.prinelio.learning.model

/**
 * 还有未完成的测试
 *
 */
data class UnFinishTestModel(
    val id: String?,
    val eventId: String?,
    val eventCover: String?,
    val eventName: String?,
    val expirationTime: String?,//过期时间
    val fillTime: String,//填写时间
    val startTime: String,//事件开始时间
    val timeLeft: Int?,//剩余时间
    val logicFlag: Int?,
)
