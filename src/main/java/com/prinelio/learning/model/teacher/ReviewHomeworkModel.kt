/*
 * Describes one user's homework entry, parsed by Moshi and parcelable for passing between Android
 * components. Derived properties give the avatar URL and flags for invalid and question-bank
 * homework.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.prinelio.learning.business.AvatarUrlHelper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ReviewHomeworkModel(
    @Json(name = "dateTime") val dateTime: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "loginId") val loginId: String,
    @Json(name = "maxScore") val maxScore: String?,
    @Json(name = "redoNum") val redoNum: Int?,
    @Json(name = "status") val status: String,
    @Json(name = "userId") val userId: String,
    @Json(name = "userName") val userName: String,
    @Json(name = "subjectType") val subjectType: String?, // 0：刷题
    @Json(name = "score") val score: String?,
    @Json(name = "homeworkStatus") val homeworkStatus: String?, // 作业状态 0：已失效
    @Json(name = "userNumber") val userNumber: String?,
) : Parcelable {
    /**
     * Computed from loginId through AvatarUrlHelper on each read and not stored, so it is neither
     * parcelled nor serialized.
     */
    val userHead: String
        get() = AvatarUrlHelper.getAvatarUrl(loginId)

    /**
     * True only for the exact string "0"; a null homeworkStatus counts as valid.
     */
    val isInvalid: Boolean
        get() = homeworkStatus == "0"

    /**
     * True only when subjectType is exactly "0"; null or any other code gives false.
     */
    val isQuestionBankHomework: Boolean
        get() = subjectType == "0"
}
