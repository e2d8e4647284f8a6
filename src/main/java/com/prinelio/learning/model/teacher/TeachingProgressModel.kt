/*
 * Holds integer counts read from keys such as docCount, homeworkCount and videoCount, plus the
 * nested stuUsualPerfDis and stuUsualPerfRatio objects. Every property is non-null and has no
 * default, so each of the eleven keys must be present in the JSON.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeachingProgressModel(
    @Json(name = "dataCount")
    val dataCount: Int,
    @Json(name = "docCount")
    val docCount: Int,
    @Json(name = "homeworkCount")
    val homeworkCount: Int,
    @Json(name = "linkCount")
    val linkCount: Int,
    @Json(name = "noticeCount")
    val noticeCount: Int,
    @Json(name = "questionaireCount")
    val questionaireCount: Int,
    @Json(name = "stuUsualPerfDis")
    val stuUsualPerfDis: StudentUsualPerfDis,
    @Json(name = "stuUsualPerfRatio")
    val stuUsualPerfRatio: StudentUsualPerfRatio,
    @Json(name = "testSelfCount")
    val testSelfCount: Int,
    @Json(name = "textCount")
    val textCount: Int,
    @Json(name = "videoCount")
    val videoCount: Int
)
