/*
 * Holds one course's identifiers, name, semester and per-category content counts, with each JSON
 * key bound explicitly to its property for Gson.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null, and callers
 * must handle null for each count and identifier.
 */
data class CourseIdModel(
    @SerializedName("courseCode") val courseCode: String?,
    @SerializedName("courseId") val courseId: String?,
    @SerializedName("courseName") val courseName: String?,
    @SerializedName("courseSemester") val courseSemester: String?,
    @SerializedName("dataCount") val dataCount: Int?,
    @SerializedName("docCount") val docCount: Int?,
    @SerializedName("homeworkCount") val homeworkCount: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("linkCount") val linkCount: Int?,
    @SerializedName("noticeCount") val noticeCount: Int?,
    @SerializedName("questionaireCount") val questionaireCount: Int?,
    @SerializedName("testSelfCount") val testSelfCount: Int?,
    @SerializedName("textCount") val textCount: Int?,
    @SerializedName("videoCount") val videoCount: Int?
)
