/*
 * Holds one course's code, id, name and semester as non-null strings, read from the JSON keys of
 * the same names and passed between Android components as a Parcelable.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TeachingCourseModel(
    @Json(name = "courseCode")
    val courseCode: String,
    @Json(name = "courseId")
    val courseId: String,
    @Json(name = "courseName")
    val courseName: String,
    @Json(name = "courseSemester")
    val courseSemester: String
) : Parcelable
