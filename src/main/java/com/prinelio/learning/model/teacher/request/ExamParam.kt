package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 考试
 */

@JsonClass(generateAdapter = true)
data class ExamParam(
    @Json(name = "pageNo") val pageNo: Int = 1,
    @Json(name = "pageSize") val pageSize: Int = 10,
    @Json(name = "teachingClassId") val teachingClassId: String,
    @Json(name = "homeworkPaperId") val homeworkPaperId: String
)
