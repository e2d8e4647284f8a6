/*
 * Carries one video record read by Gson, each property bound to the same-named JSON key. Only id,
 * name and videoAddress are nullable, but Gson fills fields reflectively, so a missing key can
 * still leave a non-null String field null.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

data class VideoModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("answerQuestionId")
    val answerQuestionId: String,
    @SerializedName("eventId")
    val eventId: String,
    @SerializedName("obsId")
    val obsId: String,
    @SerializedName("optionId")
    val optionId: String,
    @SerializedName("questionId")
    val questionId: String,
    @SerializedName("resultId")
    val resultId: String,
    @SerializedName("videoAddress")
    val videoAddress: String?,
    @SerializedName("videoSort")
    val videoSort: Int,
    @SerializedName("videoType")
    val videoType: Int
)
