/*
 * Wraps the list of LeaveMessageType entries; the list may be null.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackTypeModel(
    /**
     * 意见反馈类型
     */
   val leaveMessageTypeList: List<LeaveMessageType>?
)
