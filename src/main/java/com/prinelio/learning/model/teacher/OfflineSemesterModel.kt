/*
 * Semester node in a multi-level menu, built from JSON values.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The menu fields are ignored by Moshi. When they are omitted, their defaults are computed from
 * the JSON fields, and assigning the course list to childList requires OfflineCourseModel to
 * implement IMultiMenuData.
 */
@JsonClass(generateAdapter = true)
data class OfflineSemesterModel(
    @Json(name = "offlineCourses") val offlineCourses: List<OfflineCourseModel>?,
    @Json(name = "semesterId") val semesterId: String?,
    @Json(ignore = true) override var childList: List<IMultiMenuData> = offlineCourses ?: listOf<IMultiMenuData>(),
    @Json(ignore = true) override val id: String? = semesterId,
    @Json(ignore = true)override val name: String = semesterId ?: "",
    @Json(ignore = true)override var isSelected: Boolean = false,
    @Json(ignore = true)override var parentName: String? = null
) : IMultiMenuData
