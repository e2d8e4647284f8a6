/*
 * Holds one course of a semester, read from JSON as courseName and courseId, and exposes it as an
 * IMultiMenuData. By default id and name repeat courseId and courseName, and childList, isSelected
 * and parentName are left out of JSON, so they only carry menu state.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 查询老师课程的学期课程
 */
@JsonClass(generateAdapter = true)
data class SemesterCourseModel(
    //课程名称
    val courseName: String,
    //课程ID
    val courseId: String,
    //对接MultiMenu
    @Json(ignore = true)
    override var childList: List<IMultiMenuData> = emptyList(),
    @Json(ignore = true)
    override val id: String = courseId,
    @Json(ignore = true)
    override val name: String = courseName,
    @Json(ignore = true)
    override var isSelected: Boolean = false,
    @Json(ignore = true)
    override var parentName: String? =  null
): IMultiMenuData {
    /**
     * Prints every constructor property, including the JSON-ignored menu fields, and renders each
     * childList element with its own toString.
     */
    override fun toString(): String {
        return "SemesterCourseModel(courseName='$courseName', courseId='$courseId', childList=$childList, id='$id', name='$name', isSelected=$isSelected, parentName=$parentName)"
    }
}
