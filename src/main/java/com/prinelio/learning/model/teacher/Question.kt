/*
 * One question as Moshi maps it from JSON. id, loreInfoId and topicItemList are required; every
 * other field may be null. Only uanswer and uscore are var, so they can be assigned after parsing
 * while all other fields stay fixed once constructed.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "id")
    val id: String,
    @Json(name = "loreInfoId")
    val loreInfoId: String,
    @Json(name = "score")
    val score: Double?,
    @Json(name = "sscore")
    val  sscore: Double?,
    @Json(name = "storeQuestionId")
    val storeQuestionId: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "topicItemList")
    val topicItemList: List<Option>,
    @Json(name = "type")
    val type: String?,
    @Json(name = "uanswer")
    var uanswer: String?,
    @Json(name = "uscore")
    var uscore: Double?,
    @Json(name = "sanswer")
    val sanswer: String?,
    @Json(name = "answerAnaly")
    val answerAnaly: String?
)
