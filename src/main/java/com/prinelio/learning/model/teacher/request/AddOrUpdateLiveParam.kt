/*
 * Holds the string fields of an add-or-update request. Only id (default null) and
 * startLiveTemplate (default "ppt") have defaults, which the generated adapter applies when their
 * keys are absent.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOrUpdateLiveParam(
    val name: String,
    val teachingCourseId: String,
    val startDate: String?,
    val startTime: String?,
    val endTime: String?,
    val houseType: String,
    val linkMacType: String,
    val orderNum: String,
    val teachingClassId: String,
    val id: String? = null, /* 直播ID */
    val courseEndDate: String?,
    val courseStartDate: String?,
    val startLiveTemplate: String? = "ppt",
)
