package com.prinelio.learning.model.teacher.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * 班级查询参数
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class ClassParam(
    val name: String? = null,
    val pageNo: Int? = null,
    val pageSize: Int = 10,
    val semesterId: String? = null,
    val teachingMode: Int? = null,
    val tenantId: Int? = null
)
