/*
 * Holds one test result parsed from JSON by Gson, with each property bound to the key named in its
 * SerializedName annotation.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves missing keys as null. dimensionList also allows
 * null elements, so readers must check each entry as well as the list.
 */
data class TestResultModel(
    @SerializedName("answerDuration")
    val answerDuration: Int?,
    @SerializedName("dimensionList")
    val dimensionList: List<DimensionModel?>?,
    @SerializedName("leftTimes")
    val leftTimes: Int?,
    @SerializedName("myEventId")
    val myEventId: String?,
    @SerializedName("reportFlag")
    val reportFlag: Boolean?,
    @SerializedName("scoreType")
    val scoreType: Int?,
    @SerializedName("sumScore")
    val sumScore: Int?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("eventName")
    val eventName: String?,
    @SerializedName("eventType")
    val eventType: Int?,
    @SerializedName("answerPageView")
    val answerPageView: Int?,
    @SerializedName("videoList")
    val videoList: List<VideoModel>?,
)
