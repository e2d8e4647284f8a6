/*
 * Holds three optional lists of UserAnswer read from JSON; a list stays null when its key is
 * missing from the input.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerObj(
    @Json(name = "danxuanUserAnswerList") val danxuanUserAnswerList: List<UserAnswer>?,
    @Json(name = "duoxuanUserAnswerList") val duoxuanUserAnswerList: List<UserAnswer>?,
    @Json(name = "panduanUserAnswerList") val panduanUserAnswerList: List<UserAnswer>?,
)
