/*
 * Wraps a single list of leave message types.
 */
package com.prinelio.learning.model.xinwei

data class FeedbackTypeModel(
    val leaveMessageTypeList: List<LeaveMessageType>
)
