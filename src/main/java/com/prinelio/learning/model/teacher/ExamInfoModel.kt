/*
 * Holds one exam record decoded from JSON. Every property is nullable, so a payload that lacks any
 * key still yields an instance, and @Json ties each property to a key of the same name.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use ExamInfoModelJsonAdapter for this class instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class ExamInfoModel(
    @Json(name = "ai")
    val ai: Boolean?,
    @Json(name = "commitTime")
    val commitTime: String?,
    /**
     * 头像
     */
    @Json(name = "headImgUrl")
    val headImgUrl: String?,
    @Json(name = "name")
    /**
     * 姓名
     */
    val name: String?,
    @Json(name = "schoolName")
    /**
     * 学校名称
     */
    val schoolName: String?,
    @Json(name = "userAccount")
    val userAccount: String?,
    @Json(name = "userNumber")
    /**
     * 用户编号
     */
    val userNumber: String?,
    @Json(name = "score")
    /**
     * 分数
     */
    val score: String?,
    @Json(name = "checkDate")
    /**
     * 批改时间
     */
    val checkDate: String?
)
