/*
 * Describes a notice with required text fields and a read count, plus an optional isTop flag
 * checked by isTopEnabled.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoticeModel(
    @Json(name = "content") val content: String,
    @Json(name = "createByName") val createByName: String,
    @Json(name = "createDate") val createDate: String,
    @Json(name = "id") val id: String,
    @Json(name = "isTop") val isTop: Int?,
    @Json(name = "readedCount") val readedCount: Int,
    @Json(name = "title") val title: String,
) {
    /**
     * Only a value of exactly 1 counts as enabled; null, 0 or any other number returns false.
     */
    fun isTopEnabled(): Boolean = isTop == 1
}
