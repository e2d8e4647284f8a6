/*
 * Holds one homework record that a Moshi-generated adapter decodes from JSON and that can be
 * passed between Android components as a Parcelable. Every field is nullable, so a missing key
 * decodes to null. homeworkRuleFormat drops a zero fractional part from homeworkRule. The
 * question-order methods map questionFormatEnum to a localized label or to a flag. None of them
 * keeps state.
 */
package com.prinelio.learning.model.teacher

import android.content.Context
import android.os.Parcelable

import com.prinelio.learning.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, so homeworkRuleFormat is recomputed after
 * unparcelling rather than stored.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class HomeworkInfoV2Model(
    @Json(name = "ai")
    val ai: Boolean?,
    @Json(name = "assessPoints")
    val assessPoints: Int?,
    @Json(name = "createName")
    val createName: String?,
    @Json(name = "createTime")
    val createTime: String?,
    @Json(name = "endDate")
    val endDate: String?,
    @Json(name = "homeworkPaperDetailStaticsVo")
    val homeworkPaperDetailStaticsVo: HomeworkPaperDetailStaticsVo?,
    @Json(name = "homeworkQuestionVoList")
    val homeworkQuestionVoList: List<HomeworkQuestionVo>?,
    @Json(name = "homeworkRandomQuestionVo")
    val homeworkRandomQuestionVo: HomeworkRandomQuestionVo?,
    @Json(name = "homeworkType")
    val homeworkType: Int?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "questionFormatEnum")
    val questionFormatEnum: Int?,
    @Json(name = "scormItemId")
    val scormItemId: String?,
    @Json(name = "scormItemName")
    val scormItemName: String?,
    @Json(name = "startDate")
    val startDate: String?,
    @Json(name = "status")
    val status: Int?,

    @Json(name = "subjectCount")
    val subjectCount: String?,

    @Json(name = "teachingClassId")
    val teachingClassId: String?,
    @Json(name = "tenantId")
    val tenantId: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: Int?,
    @Json(name = "unSubmitCount")
    val unSubmitCount: String?,
    @Json(name = "waitCheckCount")
    val waitCheckCount: String?,
    @Json(name = "homeworkRule")
    val homeworkRule: String?,

    @Json(name = "countdownTime")
    val countdownTime: String?,
) : Parcelable {
    /**
     * homeworkRule字段的格式化数据（小数部分不大于0时只保留整数部分）
     */
    val homeworkRuleFormat: String?
        get() = if (homeworkRule == null) {
            null
        } else {
            if (homeworkRule.contains(".")) {
                val split = homeworkRule.split(".")
                // Only the segment right after the first dot is checked. A non-numeric segment
                // gives null, and the original string is kept.
                val i = split[1].toIntOrNull()
                // For "5.00" the segment parses to 0, so "5" is returned. For "5.5" it parses to
                // 5, so "5.5" is kept.
                if (i != null && i <= 0) {
                    split[0]
                } else {
                    homeworkRule
                }
            } else {
                homeworkRule
            }

        }

    fun getQuestionSort(context: Context): String {
        // The values 0 and 3 give the not-shuffled label. Any other value, null included, gives
        // the shuffled label.
        val id = if (questionFormatEnum == null || questionFormatEnum != 0) {
            if (questionFormatEnum == null || questionFormatEnum != 3) {
                //乱序
                R.string.out_of_order
            } else {
                //不乱序
                R.string.not_out_of_order
            }
        } else {
            //有序
            R.string.not_out_of_order
        }
        // Context is needed only to resolve the string resource for the current locale.
        return context.getString(id)
    }

    fun isRandomQuestions(context: Context): String {
        // The values 2 and 3 yield yes. Every other value, null included, yields no.
        val id = if (questionFormatEnum == null || questionFormatEnum != 2) {
            if (questionFormatEnum == null || questionFormatEnum != 3) {
                //否
                R.string.no
            } else {
                //是
                R.string.yes
            }
        } else {
            //是
            R.string.yes
        }
        return context.getString(id)
    }

    // Uses the same mapping as the Context overload but returns a Boolean, which is true only for
    // 2 or 3.
    fun isRandomQuestions(): Boolean {
        return if (questionFormatEnum == null || questionFormatEnum != 2) {
            if (questionFormatEnum == null || questionFormatEnum != 3) {
                //否
                false
            } else {
                //是
                true
            }
        } else {
            //是
            true
        }
    }
}
