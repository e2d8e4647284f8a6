/*
 * Holds nine optional string values of personal statistics, each mapped to a JSON key spelled
 * exactly like its property. The annotation makes Moshi use the generated
 * PersonalStatisticsModelJsonAdapter.
 */
package com.prinelio.learning.model.teacher

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class PersonalStatisticsModel(
    @Json(name = "bbsCompeletedCount")
    val bbsCompeletedCount: String?,

    @Json(name = "bigScore")
    val bigScore: String?,

    @Json(name = "homeworkCompeletedCount")
    val homeworkCompeletedCount: String?,

    @Json(name = "nomalScore")
    val nomalScore: String?,

    @Json(name = "noteCompeletedCount")
    val noteCompeletedCount: String?,

    @Json(name = "questionCompeletedCount")
    val questionCompeletedCount: String?,

    @Json(name = "testCompeletedCount")
    val testCompeletedCount: String?,

    @Json(name = "videoCompeletedCount")
    val videoCompeletedCount: String?,

    @Json(name = "videoRate")
    val videoRate: String?
)
