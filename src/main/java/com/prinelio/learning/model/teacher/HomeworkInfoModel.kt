/*
 * Holds one homework record that a generated Moshi adapter reads from JSON, and that Android
 * passes between components as a Parcelable. Its methods turn the coded string fields into Chinese
 * display labels.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HomeworkInfoModel(
    @Json(name = "answerShowType")
    val answerShowType: String,
    @Json(name = "endDate")
    val endDate: String?,
    @Json(name = "homeworkCategory")
    val homeworkCategory: String,
    @Json(name = "homeworkType")
    val homeworkType: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "questionCount")
    val questionCount: Int?,
    @Json(name = "questionCreateType")
    val questionCreateType: String,
    @Json(name = "questionItemList")
    val questionItemList: List<String>?,
    @Json(name = "redoNumShowAnswer")
    val redoNumShowAnswer: Int?,
    @Json(name = "scoreShowAnswer")
    val scoreShowAnswer: Int?,
    @Json(name = "startDate")
    val startDate: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "validType")
    val validType: String?,
    @Json(name = "resource")
    val resource: ResourceModel?,
    val danxuanNum: Int?,
    val danxuanScore: Float?,
    val duoxuanNum: Int?,
    val duoxuanScore: Float?,
    val panduanNum: Int?,
    val panduanScore: Float?,
    val wendaNum: Int?,
    val wendaScore: Float?
): Parcelable{
    fun getAnswerShowTypeStr(): String {
        // Codes are matched as exact strings, so "0" through "3" each get a label and any other
        // value gives an empty string.
        return when (answerShowType) {
            "0" -> "不显示对错及答案"
            "1" -> "作业提交后显示答案"
            "2" -> "作业批改后显示答案"
            "3" -> "作业提交及批改后仅显示对错"
            else -> ""
        }
    }

    fun getHomeworkCategoryStr(): String {
        return when (homeworkCategory) {
            "0" -> "平时作业"
            "1" -> "期末大作业"
            "2" -> "补考大作业"
            else -> ""
        }
    }

    fun getHomeworkTypeStr(): String {
        return when (homeworkType) {
            "0" -> "题库模式"
            "1" -> "客观题"
            "2" -> "主观题"
            "3" -> "混合模式"
            else -> ""
        }
    }

    fun getValidStr(): String {
        return if (isValid) "有效" else "无效"
    }

    /**
     * A null validType, or any value other than "1", counts as invalid.
     */
    val isValid: Boolean
        get() = validType == "1"
}
