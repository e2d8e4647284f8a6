package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 课程目录参数
 */

@JsonClass(generateAdapter = true)
data class CourseCatalogueParam(
    @Json(name = "teachingClassId") val teachingClassId: String
)
