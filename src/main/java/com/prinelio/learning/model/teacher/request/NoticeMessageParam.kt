/*
 * Carries optional integer and string filter values plus paging values, serialized by Moshi under
 * matching JSON names; absent input leaves pageNum at 1 and pageSize at 15.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoticeMessageParam(
    @Json(name = "isReply") val isReply: Int? = null,
    @Json(name = "setReadStatus") val setReadStatus: Int? = null,
    @Json(name = "acceptUserId") val acceptUserId : String? = null,
    @Json(name = "teachingClassId") val teachingClassId : String? = null,
    @Json(name = "pageNum") val pageNum: Int? = 1,
    @Json(name = "pageSize") val pageSize: Int = 15
)
