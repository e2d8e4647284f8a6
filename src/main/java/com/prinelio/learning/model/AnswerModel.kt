/*
 * Holds one test session as Gson reads it from JSON: event details, the question list, timing
 * values and optional videos. The fields questionLeft, questionList and timeLeft are var, so
 * progress can be changed on the object before it is serialized again.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

/**
 * entranceType has no SerializedName, so Gson maps it under its own field name, and it defaults to
 * 0 when built from Kotlin.
 */
data class AnswerModel(
    @SerializedName("eventExplain")
    val eventExplain: String?,
    @SerializedName("requiredCount")
    val requiredCount: Int?,
    @SerializedName("eventName")
    val eventName: String?,
    @SerializedName("myEventId")
    val myEventId: String?,
    @SerializedName("eventId")
    val eventId: String?,
    @SerializedName("logicFlag")
    val logicFlag: Int,
    @SerializedName("questionLeft")
    var questionLeft: Int?,
    @SerializedName("questionList")
    var questionList: MutableList<QuestionModel>,
    @SerializedName("answerDuration")
    val answerDuration: Int?,
    @SerializedName("timeLeft")
    var timeLeft: Int?,
    @SerializedName("totalTime")
    val totalTime: Int?,
    @SerializedName("timingType")
    val timingType: Int?,
    @SerializedName("startTime")
    val startTime: Long?,
    @SerializedName("videos")
    val videos: List<VideoModel>?,
    @SerializedName("endQuestion")
    val endQuestion: Boolean?,
    var entranceType: Int = 0,
)
