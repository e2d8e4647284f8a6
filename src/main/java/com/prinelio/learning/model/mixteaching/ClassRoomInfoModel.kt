/*
 * Carries classroom details that Gson maps from JSON keys of the same names; every field is
 * nullable, so an absent key yields null.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName

data class ClassRoomInfoModel(
    @SerializedName("className")
    val className: String ?,
    @SerializedName("courseName")
    val courseName: String ?,
    @SerializedName("openTime")
    val openTime: String ?,
    @SerializedName("ssoId")
    val ssoId: String ?,
    @SerializedName("teacherName")
    val teacherName: String ?,
    @SerializedName("title")
    val title: String ?
)
