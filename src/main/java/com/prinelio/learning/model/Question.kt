/*
 * Holds one question as Gson deserializes it from JSON, with each property bound to the same-named
 * key, including its option list, type, score and sort order.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

/**
 * All eleven properties are read-only vals, and the data class gives value equality and copy over
 * every one of them.
 */
data class Question (
    @SerializedName("content")
    val content: String,
    @SerializedName("eventId")
    val eventId: String,
    @SerializedName("eventType")
    val eventType: Int,
    @SerializedName("first")
    val first: Boolean,
    @SerializedName("last")
    val last: Boolean,
    @SerializedName("optionList")
    val optionList: List<OptionModel>,
    @SerializedName("questionType")
    val questionType: Int,
    @SerializedName("required")
    val required: Int,
    @SerializedName("score")
    val score: Int,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("title")
    val title: String
)
