/*
 * Holds a creation time, a work type and three nullable lists of Question, all optional, with
 * Moshi generating its JSON adapter.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionObj(
    @Json(name = "createTime") val createTime: Long?,
    @Json(name = "danxuanList") val danxuanList: List<Question>?,
    @Json(name = "duoxuanList") val duoxuanList: List<Question>?,
    @Json(name = "panduanList") val panduanList: List<Question>?,
    @Json(name = "workType") val workType: String?,
)
