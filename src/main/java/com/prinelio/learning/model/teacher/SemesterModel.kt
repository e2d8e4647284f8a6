/*
 * Holds a semester read from JSON keys id, name and courseList, and exposes it as an
 * IMultiMenuData. childList defaults to courseList, or to an empty list when courseList is null,
 * so the courses become the semester's menu children. Reassigning childList does not change
 * courseList.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 查询老师课程的学期
 */
@JsonClass(generateAdapter = true)
data class SemesterModel(
    //学期ID
    @Json(name = "id")
    override val id: String?,
    //学期名称
    @Json(name = "name")
    override val name: String,
    //课程列表
    @Json(name = "courseList")
    val courseList: List<SemesterCourseModel>?,
    //对接MultiMenu
    @Json(ignore = true)
    override var childList: List<IMultiMenuData> = courseList ?: emptyList(),
    @Json(ignore = true)
    override var isSelected: Boolean = false,
    @Json(ignore = true)
    override var parentName: String? = null
) : IMultiMenuData {
    /**
     * With the default childList, courseList and childList hold the same list, so each course
     * appears twice in the output.
     */
    override fun toString(): String {
        return "SemesterModel(id=$id, name='$name', courseList=$courseList, childList=$childList, isSelected=$isSelected, parentName=$parentName)"
    }
}
