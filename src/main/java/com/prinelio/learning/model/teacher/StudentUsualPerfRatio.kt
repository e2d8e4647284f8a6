/*
 * Holds two integer ratios, homeworkRatio and videoRatio, which Moshi reads and writes through
 * StudentUsualPerfRatioJsonAdapter.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StudentUsualPerfRatio(
    @Json(name = "homeworkRatio")
    val homeworkRatio: Int,

    @Json(name = "videoRatio")
    val videoRatio: Int
)
