/*
 * Holds one class-session report that Moshi decodes from JSON, with every property nullable so
 * that absent or null keys decode to null instead of failing. The getter methods below turn the
 * numeric counts and the attendance rate into strings for display. Some getters fall back to a
 * zero text when the value is null, while others pass the null through.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class at build time. Properties declared as Any? accept any
 * JSON value; with Moshi's standard handling, a JSON number arrives as a Double and a JSON string
 * arrives as a String.
 */
@JsonClass(generateAdapter = true)
data class ClassReportModel(@Json(name = "arriveCount")
                            val arriveCount: Any?,
                            @Json(name = "attendanceCount")
                            val attendanceCount: Int?,
                            @Json(name = "attendanceRate")
                            val attendanceRate: String?,
                            @Json(name = "barrageCount")
                            val barrageCount: Int?,
                            @Json(name = "beatRate")
                            val beatRate: Any?,
                            @Json(name = "classId")
                            val classId: String?,
                            @Json(name = "courseArriveTime")
                            val courseArriveTime: String?,
                            @Json(name = "courseClosedTime")
                            val courseClosedTime: String?,
                            @Json(name = "courseInstanceCount")
                            val courseInstanceCount: Int?,
                            @Json(name = "courseInstanceId")
                            val courseInstanceId: String?,
                            @Json(name = "courseLeaveTime")
                            val courseLeaveTime: String?,
                            @Json(name = "courseStartTime")
                            val courseStartTime: String?,
                            @Json(name = "courseType")
                            val courseType: CourseType?,
                            @Json(name = "courseWareCount")
                            val courseWareCount: Int?,
                            @Json(name = "courseWares")
                            val courseWares: List<CourseWare>?,
                            @Json(name = "id")
                            val id: String?,
                            @Json(name = "index")
                            val index: Any?,
                            @Json(name = "isArrive")
                            val isArrive: Int?,
                            @Json(name = "offlineClassName")
                            val offlineClassName: String?,
                            @Json(name = "offlineCourseTitle")
                            val offlineCourseTitle: String?,
                            @Json(name = "questionCount")
                            val questionCount: Int?,
                            @Json(name = "rollCallCount")
                            val rollCallCount: Int?,
                            @Json(name = "unArriveCount")
                            val unArriveCount: Any?,
                            @Json(name = "userCount")
                            val userCount: Int?,
                            @Json(name = "userId")
                            val userId: String?,
                            @Json(name = "userName")
                            val userName: String?,
                            @Json(name = "userType")
                            val userType: UserType?,
                            @Json(name = "week")
                            val week: Any?) {

    // Returns the count as decimal text, for example 12 becomes "12", or null when the server
    // omitted the count.
    fun getAttendanceCountStr(): String? {
        return attendanceCount?.toString() ?: null
    }

    // Appends a percent sign to the rate string as received, so "85.5" becomes "85.5%". A missing
    // rate becomes "0%" rather than null.
    fun getAttendanceRateStr(): String {
        return if (attendanceRate == null) "0%" else attendanceRate + "%"
    }

    // Returns null when the count is absent, so a caller must supply its own fallback text.
    fun getBarrageCountStr(): String? {
        return barrageCount?.toString() ?: null
    }

    // Unlike the other count getters, a missing count yields "0" instead of null.
    fun getCourseWareCountStr(): String {
        return courseWareCount?.toString() ?: "0"
    }

    // Converts the count to text only when it is present and returns null otherwise.
    fun getQuestionCountStr(): String? {
        return questionCount?.toString() ?: null
    }

    // Passes null through, so 3 becomes "3" but an absent count stays null.
    fun getRollCallCountStr(): String? {
        return rollCallCount?.toString() ?: null
    }

    // Returns the decimal text of the user count, or null when the JSON had no value for it.
    fun getUserCountStr(): String? {
        return userCount?.toString() ?: null
    }

}
