/*
 * Holds one course parsed from JSON and exposes it through ICourseUiModel. It is Parcelable, so it
 * can be passed between Android components. CourseModelJsonAdapter builds it and never supplies
 * isMixCourse or className.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi ignores isMixCourse and className, so after parsing isMixCourse is true and className
 * equals name. Parcelize still writes both into a Parcel.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CourseModel(
    @Json(name = "courseId")
    override val courseId: String?,
    @Json(name = "courseName")
    override val courseName: String?,
    @Json(name = "id")
    override val id: String,
    @Json(name = "imgUrl")
    override val imgUrl: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "semester")
    override val semester: String,
    @Json(name = "type")
    override val type: String?,
    @Json(name = "learningCode")
    override val learningCode: String,
    @Json(ignore = true)
    override val isMixCourse: Boolean = true,
    @Json(ignore = true)
    override val className: String = name,
    @Json(name = "code")
    val code: Int?
) : Parcelable, ICourseUiModel {
    // Codes 3 and 4 mark a course as live.
    // A null code counts as not live.
    override val isLive: Boolean
        get() = code == 3 || code == 4
}
