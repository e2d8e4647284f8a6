/*
 * Holds one student record that a Moshi-generated adapter parses from JSON and that Android passes
 * between components as a Parcelable. It carries a mutable check flag, and its identity depends
 * only on loginId.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * The generated adapter sets photoLink to null and check to false when the JSON leaves them out.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AtStudentModel(
    @Json(name = "admClassName")
    val admClassName: String,
    @Json(name = "collegeName")
    val collegeName: String,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "loginId")
    val loginId: String,
    @Json(name = "majorName")
    val majorName: String,
    @Json(name = "photoLink")
    val photoLink: String? = null,
    @Json(name = "role")
    val role: String,
    @Json(name = "schoolName")
    val schoolName: String,
    @Json(name = "teachingClassCode")
    val teachingClassCode: String,
    @Json(name = "teachingClassId")
    val teachingClassId: String,
    @Json(name = "trueName")
    val trueName: String,
    @Json(name = "userFlag")
    val userFlag: Int,
    @Json(name = "userId")
    val userId: String,
    @Json(name = "userNumber")
    val userNumber: String?,
    var check: Boolean = false
) : Parcelable {
    // Students are considered the same when their login ids match.
    override fun equals(other: Any?): Boolean {
        return this.loginId == (other as AtStudentModel).loginId
    }

    /**
     * Hashes only loginId to match equals, so toggling check keeps the hash stable and hashed
     * collections still find the entry.
     */
    override fun hashCode(): Int {
        return loginId.hashCode()
    }
}
