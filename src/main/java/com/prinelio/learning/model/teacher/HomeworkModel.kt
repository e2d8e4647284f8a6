/*
 * Holds one homework record read from JSON, with keys fixed by @Json, and is Parcelable so it can
 * be passed between Android components. Its getters turn the coded string fields into display
 * values. The status icon is chosen first from status and then from isExpire, and isInvalid is
 * derived from that icon rather than read from a field. The date, form, type and subject strings
 * each map a code or a null to fixed Chinese text. Every derived value is recomputed on each
 * access from the constructor fields, so nothing is cached and no call order matters.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.prinelio.learning.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HomeworkModel(
    @Json(name = "endDateTime") val endDateTime: String?,
    @Json(name = "homeworkType") val homeworkType: String,
    @Json(name = "id") val id: String,
    @Json(name = "isExpire") val isExpire: String,
    @Json(name = "itemId") val itemId: String,
    @Json(name = "questionCreateType") val questionCreateType: String,
    @Json(name = "startDateTime") val startDateTime: String?,
    @Json(name = "status") val status: String,
    @Json(name = "subjectType") val subjectType: String,
    @Json(name = "title") val title: String,
    @Json(name = "waitAuditCount") val waitAuditCount: Int,
    @Json(name = "questionCount") val questionCount: Int

) : Parcelable {

    /**
     * 是否是随机出题
     */
    val isRandomSelectQuestion: Boolean
        get() = questionCreateType == "0"

    /**
     * 作业状态
     */
    val statusRes: Int
        get() {
            //作业未启用
            if (status == "0") {
                // A disabled homework gets this icon whatever isExpire says, so isInvalid is true
                // whenever status is "0".
                return R.drawable.ic_invalid
            }
            // Codes outside "0" to "3" give -1, the same no-icon value that currentStatus uses.
            return when (isExpire) {
                //未开始
                "0" -> R.drawable.ic_nostart
                //已截止
                "1" -> R.drawable.ic_homework_status_expire
                //进行中
                "2" -> currentStatus
                //已关闭
                "3" -> R.drawable.ic_homework_close
                else -> -1
            }
        }

    /**
     * 是否为无效作业
     */
    val isInvalid: Boolean
        get() = statusRes == R.drawable.ic_invalid

    /**
     * 进行中作业的状态图标，status 为 "1" 时无图标
     */
    private val currentStatus: Int
        get() {
            // This is only reached when status is not "0". With isExpire "2", status "1" gives -1
            // and any other status gives ic_invalid, which also makes isInvalid true.
            return if (status == "1") {
                -1
            } else {
                R.drawable.ic_invalid
            }
        }

    val dateStr: String
        get() {
            val startDate: String = startDateStr
            val endDate: String = endDateStr
            // If only one side is null, that side alone reads 无期限. For example, a null start with
            // end E gives 无期限至E.
            return if (startDate == "无期限" && endDate == "无期限") {
                "无期限"
            } else "$startDate" + "至" + endDate
        }

    val endDateStr: String
        get() = endDateTime ?: "无期限"

    val startDateStr: String
        get() {
            return startDateTime ?: "无期限"
        }

    /**
     * 题目形式
     */
    val homeworkQuestionForm: String
        get() {
            return when (questionCreateType) {
                "0" -> "随机抽取指定数量题目"
                "1" -> "选定题目随机顺序"
                "2" -> "选定题目固定顺序"
                else -> ""
            }
        }

    /**
     * 作业类型
     */
    val homeworkTypeStr: String
        get() {
            return when (this.homeworkType) {
                "0" -> "平时作业"
                "1" -> "期末大作业"
                "2" -> "补考大作业"
                else -> ""
            }
        }

    /**
     * 题目类型
     */
    val questionTypeStr: String
        get() {
            return when (subjectType) {
                "0" -> "题库作业"
                "1" -> "客观题"
                "2" -> "主观题"
                "3" -> "混合题"
                "4" -> "编程题"
                else -> ""
            }
        }

    /**
     * 题库作业标记为[题库]，其余为[其他]
     */
    val subjectTypeStr: String
        get() {
            // Unlike questionTypeStr, an unknown code falls into 其他 here rather than producing an
            // empty string.
            return if (this.subjectType == "0") "题库" else "其他"
        }

    /**
     * 作业类型-题目类型
     */
    val typeStr: String
        get() = "$homeworkTypeStr-$questionTypeStr"

    /**
     * 是否是题库作业
     */
    val isQuestionBankHomework: Boolean
        get() = subjectType == "0"

}
