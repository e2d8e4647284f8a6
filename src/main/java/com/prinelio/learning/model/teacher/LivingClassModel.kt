/*
 * Holds the live-session data for a class, with helpers that treat a non-null channelId as live
 * and read ttl as an integer countdown.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.text.toIntOrNull

@JsonClass(generateAdapter = true)
data class LivingClassModel(
    @Json(name = "channelId")
    val channelId: String?,
    @Json(name = "channelPwd")
    val channelPwd: String?,
    @Json(name = "classId")
    val classId:String?,
    @Json(name = "offlineCourseTitle")
    val offlineCourseTitle: String?,
    @Json(name = "sessionId")
    val sessionId: String?,
    @Json(name = "ttl")
    val ttl: String?,
    @Json(name = "viewerId")
    val viewerId: String?
) {
    /**
     * 是否在直播中
     */
    fun isLiving() = channelId != null

    /**
     * Parses ttl on every access: "120" gives 120, while null or a non-numeric value such as "12a"
     * gives 0.
     */
    val countDown: Int
    get() = ttl?.toIntOrNull() ?: 0
}
