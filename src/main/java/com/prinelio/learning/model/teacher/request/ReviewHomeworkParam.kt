/*
 * Holds two required strings and three ints. pageSize defaults to 20, and the generated adapter
 * applies that default when the JSON omits pageSize.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewHomeworkParam(
    @Json(name = "publishAssociateId")
    val publishAssociateId: String,
    @Json(name = "homeworkPaperId")
    val homeworkPaperId: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "pageNo")
    val pageNo: Int,
    @Json(name = "pageSize")
    val pageSize: Int = 20
)
