/*
 * Holds a teacher's account, id, introduction, name and tag as nullable strings, each mapped to
 * the JSON key of the same name.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeacherVoListModel(
    @Json(name = "teacherAccount") val teacherAccount: String?,
    @Json(name = "teacherId") val teacherId: String?,
    @Json(name = "teacherIntroduce") val teacherIntroduce: String?,
    @Json(name = "teacherName") val teacherName: String?,
    @Json(name = "teacherTag") val teacherTag: String?
)
