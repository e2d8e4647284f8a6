/*
 * Holds one semester record deserialized by Moshi. Every field is nullable, so missing keys yield
 * null.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Dates and createTime stay as raw strings; no parsing happens here.
 */
@JsonClass(generateAdapter = true)
data class MySemesterModel(
    @Json(name = "createTime") val createTime: String?,
    @Json(name = "currentFlag") val currentFlag: Int?,//当前学期
    @Json(name = "endDate") val endDate: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "semesterDesc") val semesterDesc: String?,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "tenantId") val tenantId: String?
)
