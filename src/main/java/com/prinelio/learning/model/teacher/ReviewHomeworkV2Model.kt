package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One student's submission of a homework paper, as the review list shows it.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ReviewHomeworkV2Model(
    @Json(name = "assessPoints") val assessPoints: Int?,
    @Json(name = "check") val check: String?,
    @Json(name = "checkDate") val checkDate: String?,
    @Json(name = "checkWay") val checkWay: String?,
    @Json(name = "createName") val createName: String?,
    @Json(name = "headImgUrl") val headImgUrl: String?,
    @Json(name = "homeworkPaperId") val homeworkPaperId: String?,
    @Json(name = "homeworkPaperType") val homeworkPaperType: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "isQualified") val isQualified: String?,
    @Json(name = "maxScore") val maxScore: String?,
    @Json(name = "redoNum") val redoNum: Int?,
    @Json(name = "rejectDate") val rejectDate: String?,
    @Json(name = "score") val score: String?,
    @Json(name = "sourceType") val sourceType: String?,
    @Json(name = "ssoUserId") val ssoUserId: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "tenantId") val tenantId: String?,
    @Json(name = "testDate") val testDate: String?,
    @Json(name = "testFileName") val testFileName: String?,
    @Json(name = "testPath") val testPath: String?,
    @Json(name = "testResult") val testResult: String?,
    @Json(name = "ttl") val ttl: String?,
    @Json(name = "userAccount") val userAccount: String?,
    @Json(name = "userNumber") val userNumber: String?,
    @Json(name = "userName") val userName: String?,
    @Json(name = "userSchoolName") val userSchoolName: String?,
    @Json(name = "alreadyRedoNum") val alreadyRedoNum: Int?,
    @Json(name = "ai") val ai: Boolean?
) : Parcelable
