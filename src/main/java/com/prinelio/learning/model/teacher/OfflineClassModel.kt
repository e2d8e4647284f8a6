/*
 * Holds one offline class session decoded from JSON by Moshi and turns its nullable counts and
 * index into display text. Every field but week may be null or absent, and the getters only read
 * the decoded fields.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter maps each key to its parameter, fails decoding when week is missing or
 * null, and fills the Any? fields with whatever plain JSON value arrives.
 */
@JsonClass(generateAdapter = true)
data class OfflineClassModel(
    @Json(name = "arriveCount") val arriveCount: Int?,
    @Json(name = "attendanceCount") val attendanceCount: Int?,
    @Json(name = "attendanceRate") val attendanceRate: Any?,
    @Json(name = "barrageCount") val barrageCount: Any?,
    @Json(name = "beatRate") val beatRate: Any?,
    @Json(name = "classId") val classId: String?,
    @Json(name = "courseArriveTime") val courseArriveTime: Any?,
    @Json(name = "courseClosedTime") val courseClosedTime: String?,
    @Json(name = "courseInstanceCount") val courseInstanceCount: Any?,
    @Json(name = "courseInstanceId") val courseInstanceId: String?,
    @Json(name = "courseLeaveTime") val courseLeaveTime: Any?,
    @Json(name = "courseStartTime") val courseStartTime: String?,
    @Json(name = "courseType") val courseType: CourseType?,
    @Json(name = "courseWareCount") val courseWareCount: Any?,
    @Json(name = "courseWares") val courseWares: Any?,
    @Json(name = "id") val id: Any?,
    @Json(name = "index") val index: Int?,
    @Json(name = "isArrive") val isArrive: Int?,
    @Json(name = "offlineClassName") val offlineClassName: Any?,
    @Json(name = "offlineCourseTitle") val offlineCourseTitle: String?,
    @Json(name = "questionCount") val questionCount: Any?,
    @Json(name = "rollCallCount") val rollCallCount: Any?,
    @Json(name = "unArriveCount") val unArriveCount: Any?,
    @Json(name = "userCount") val userCount: Any?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "userName") val userName: String?,
    @Json(name = "userType") val userType: Any?,
    @Json(name = "week") val week: String
) {

    fun getArriveCountStr(): String {
        // A null count falls back to "0", so 12 yields "12" and a missing count yields "0".
        return arriveCount?.toString() ?: "0"
    }

    fun getAttendanceCountStr(): String {
        return attendanceCount?.toString() ?: "0"
    }

    fun getIndexStr(): String {
       // There is no fallback here, so a null index yields the text "null" and 3 yields "3".
       return index.toString()
    }
}
