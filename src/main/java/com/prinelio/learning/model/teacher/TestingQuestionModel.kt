/*
 * Groups three required nested objects under the JSON keys answerObj, itemObj and questionObj for
 * Moshi.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestingQuestionModel(
    @Json(name = "answerObj")
    val answerObj: AnswerObj,
    @Json(name = "itemObj")
    val itemObj: ItemObj,
    @Json(name = "questionObj")
    val questionObj: QuestionObj
)
