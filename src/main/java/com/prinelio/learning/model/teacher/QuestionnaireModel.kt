/*
 * Describes one questionnaire entry, keeping its dates as strings and its expiry flags as "0"/"1"
 * strings. The computed statusImageResId turns those flags into a drawable resource ID.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionnaireModel(
    /**
     * 已提交人数
     */
    @Json(name = "commitCount")
    val commitCount: Int,

    /**
     * 试题圈存结束时间
     */
    @Json(name = "endDate")
    val endDate: String?,

    @Json(name = "id")
    val id: String,

    /**
     * 是否自动过期（0不过期，1过期）
     */
    @Json(name = "isExpire")
    val isExpire: String,

    /**
     * 锁屏结束日期
     */
    @Json(name = "lockEndDate")
    val lockEndDate: String?,

    /**
     * 锁屏开始日期
     */
    @Json(name = "lockStartDate")
    val lockStartDate: String?,

    /**
     * 是否锁屏过期（0不过期，1过期）
     */
    @Json(name = "lockedIsExpire")
    val lockedIsExpire: String,

    /**
     * 开始时间
     */
    @Json(name = "startDate")
    val startDate: String?,

    /**
     * 标题
     */
    @Json(name = "title")
    val title: String

) {
    /**
     * 获取试题圈存状态图标资源ID
     * 先看锁屏过期：0 未开始，1 已关闭；否则看自动过期：0 未开始，1 已结束；其余返回 -1
     */
    val statusImageResId: Int
        get() = when {
            // The lock flag always takes precedence: with lockedIsExpire "0" and isExpire "1", the
            // result is ic_nostart, not the expired icon.
            lockedIsExpire == "0" -> R.drawable.ic_nostart
            // 已关闭（锁屏过期 = 1）
            lockedIsExpire == "1" -> R.drawable.ic_homework_close
            // Reached only when lockedIsExpire is neither "0" nor "1". If isExpire is also
            // neither, for example an empty string, -1 is returned instead of a drawable.
            isExpire == "0" -> R.drawable.ic_nostart
            // 已结束（自动过期 = 1）
            isExpire == "1" -> R.drawable.ic_homework_status_expire
            else -> -1
        }
}
