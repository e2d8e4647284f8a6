/*
 * Paged query for class information in which each text filter defaults to an empty string and
 * paging starts at page 1 with 10 items per page. Every property is serialized under its own name.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClassInfoParam(
    @Json(name = "id") val id: String? = "",
    /** 班级id*/
    @Json(name = "teachingClassId") val teachingClassId: String? = "",
    /**
     * 课程名称
     * */
    @Json(name = "courseName") val courseName: String? = "",
    @Json(name = "semesterId") val semesterId: String? = "",
    /**
     * 第几页
     * */
    @Json(name = "pageNo") val pageNo: Int? = 1,
    /**
     * 每页数据大小
     * */
    @Json(name = "pageSize") val pageSize: Int = 10
)
