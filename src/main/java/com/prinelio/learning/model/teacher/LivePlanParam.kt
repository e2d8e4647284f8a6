package com.prinelio.learning.model.teacher

import com.squareup.moshi.JsonClass

/**
 * 直播回放请求参数列表
 */
@JsonClass(generateAdapter = true)

data class LivePlanParam(
    val pageNo: Int? = null,//页码
    val pageSize: Int = 10,//每页条数
    val teachingClassId: String? = null,//班级id
    val teachingCourseId: String? = null,//课程id
)
