/*
 * Holds one live lesson entry read from JSON. Every property is nullable, so any key the server
 * leaves out stays null. The three status checks compare lessonStatus with fixed codes, so at most
 * one of them is true.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 直播回放模型 返回列表
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LiveInfoModel(
    @Json(name = "channelId") val channelId: String?,//直播间号
    @Json(name = "channelPwd") val channelPwd: String?,//直播间密码
    @Json(name = "classId") val classId: String?,//班级id
    @Json(name = "className") val className: String?,//直播班级
    @Json(name = "dayOfWeek") val dayOfWeek: String?,//星期
    @Json(name = "endTime") val endTime: String?,//结束时间
    @Json(name = "houseType") val houseType: String?,//直播间类型
    @Json(name = "id") val id: String?,//id
    @Json(name = "lessonStatus") val lessonStatus: Int?,//直播状态 0结束 1直播中 2未开始
    @Json(name = "linkMacType") val linkMacType: String?,//直播间内链类型
    @Json(name = "name") val name: String?,//直播课程
    @Json(name = "orderNum") val orderNum: Int?,//序号
    @Json(name = "startDate") val startDate: String?,//开始日期
    @Json(name = "startTime") val startTime: String?,//开始时间
    @Json(name = "timeQuantum") val timeQuantum: String?//时间段
) : Parcelable {
    /**
     * True only when lessonStatus is 0. A null status makes all three checks false.
     */
    fun isEnd() = lessonStatus == 0

    /**
     * True only for status 1, the lesson that is live now.
     */
    fun isLiving() = lessonStatus == 1

    /**
     * True only for status 2, the lesson that has not started.
     */
    fun isNoStart() = lessonStatus == 2

}
