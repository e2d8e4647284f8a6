package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.DateFormatters

/**
 * A teaching class of a course: dates, schedule, live room and teachers.
 */
@JsonClass(generateAdapter = true)
data class GradeModel(
    @Json(name = "allowUpdateTime") val allowUpdateTime: Int?,
    @Json(name = "alreadyRead") val alreadyRead: Int?,
    @Json(name = "basicStudyNum") val basicStudyNum: Int?,
    @Json(name = "basicStudySumNum") val basicStudySumNum: Int?,
    @Json(name = "courseEndDate") val courseEndDate: String?,
    @Json(name = "courseStartDate") val courseStartDate: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "managingStudents") val managingStudents: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "className") val className: String?,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "week") val week: String?,
    @Json(name = "timeQuantum") val timeQuantum: String?,
    @Json(name = "houseType") val houseType: String?,
    @Json(name = "startLiveTemplate") val startLiveTemplate: String?,
    @Json(name = "channelId") val channelId: String?,
    @Json(name = "channelPwd") val channelPwd: String?,
    @Json(name = "createTime") val createTime: String?,
    @Json(name = "orderNum") val orderNum: Int?,
    @Json(name = "studentCount") val studentCount: Int?,
    @Json(name = "linkMacType") val linkMacType: Int?,
    @Json(name = "lessonStatus") val lessonStatus: Int?,
    @Json(name = "teacherVoList") val teacherVoList: List<TeacherVoListModel>?,
    @Json(name = "versions") val versions: String?
) {
    /** 开课时间: start 至 end. */
    val courseStudyDate: String
        get() = DateFormatters.formatDate(courseStartDate) + "至" + DateFormatters.formatDate(courseEndDate)
}
