/*
 * Request body that identifies one message by a required id and optionally carries read, reply and
 * updater values under JSON keys matching the property names.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BBSMessageReadAndReplyParam(
    @Json(name = "id") val id: String,
    @Json(name = "isRead") val isRead: Int? = null,
    @Json(name = "isReply") val isReply: Int? = null,
    @Json(name = "updateBy") val updateBy: String? = null
)
