/*
 * Models a data-overview payload with every property nullable, so the adapter leaves any key that
 * is absent or null as null; homeworkSubmitCount arrives as a string, not a number.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataOverviewModel(
    @Json(name = "evaluationDescription") val evaluationDescription: String?,
    @Json(name = "homeworkAverageScore") val homeworkAverageScore: Float?,
    @Json(name = "scoreVo") val scoreVo: ScoreVo?,
    @Json(name = "selectCourseUserNum") val selectCourseUserNum: Int?,
    @Json(name = "videoCompleteLearnRate") val videoCompleteLearnRate: Float?,
    @Json(name = "homeworkSubmitCount") val homeworkSubmitCount: String?,
)
