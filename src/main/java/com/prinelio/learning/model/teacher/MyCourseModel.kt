/*
 * Holds one teacher course record read from JSON by Moshi. Every wire field is nullable. It adds a
 * local expand flag and a date-range label taken from the first teaching class.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.DateFormatters

/**
 * Absent JSON keys leave their property null instead of failing. The expand property is excluded
 * from JSON and starts false.
 */
@JsonClass(generateAdapter = true)
data class MyCourseModel(
    @Json(name = "name") val name: String?,
    @Json(name = "teachingCourseName") val teachingCourseName: String?,
    @Json(name = "teachingCourseId") val teachingCourseId: String?,
    @Json(name = "semesterId") val semesterId: String?,
    @Json(name = "semesterName") val semesterName: String?,
    @Json(name = "teachingClassList") val teachingClassList: List<GradeModel>?,
    //课件id
    @Json(name = "id") val id: String?,
    //课件名称
    @Json(name = "offlineCourseName") val offlineCourseName: String?,
    //课件图片
    @Json(name = "courseCoverUrl") val courseCoverUrl: String?,
    @Json(name = "classList") val classList: List<GradeModel>?,
    //展开状态
    @Json(ignore = true) var expand: Boolean = false
) {
    /**
     * Recomputed on every read from the first element of teachingClassList only. If the list is
     * null or empty, each date falls back to an empty string before formatting, and the two parts
     * are joined by 至.
     */
    val liveTime: String
        get() = "${DateFormatters.format(teachingClassList?.getOrNull(0)?.courseStartDate ?: "")}至${DateFormatters.format(teachingClassList?.getOrNull(0)?.courseEndDate ?: "")}"
}
