/*
 * Carries one class session's report as Gson reads it from JSON, each property bound to the key
 * named in its SerializedName annotation. Counts and rates typed Any keep whatever JSON type
 * arrives, while the three Str getters turn their counts into text.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ClassReportModel(
    @SerializedName("arriveCount")
    val arriveCount: Any,
    @SerializedName("attendanceCount")
    val attendanceCount: Any,
    @SerializedName("attendanceRate")
    val attendanceRate: Any,
    @SerializedName("barrageCount")
    val barrageCount: Int,
    @SerializedName("beatRate")
    val beatRate: Any,
    @SerializedName("classId")
    val classId: String,
    @SerializedName("courseArriveTime")
    val courseArriveTime: Date,
    @SerializedName("courseClosedTime")
    val courseClosedTime: Date,
    @SerializedName("courseInstanceCount")
    val courseInstanceCount: Any,
    @SerializedName("courseInstanceId")
    val courseInstanceId: String,
    @SerializedName("courseLeaveTime")
    val courseLeaveTime: Date,
    @SerializedName("courseStartTime")
    val courseStartTime: Date,
    @SerializedName("courseType")
    val courseType: CourseType,
    @SerializedName("courseWareCount")
    val courseWareCount: Int,
    @SerializedName("courseWares")
    val courseWares: List<CourseWare>,
    @SerializedName("id")
    val id: String,
    @SerializedName("index")
    val index: Any,
    @SerializedName("isArrive")
    val isArrive: Int,
    @SerializedName("offlineClassName")
    val offlineClassName: String?,
    @SerializedName("offlineCourseTitle")
    val offlineCourseTitle: String?,
    @SerializedName("questionCount")
    val questionCount: Int?,
    @SerializedName("rollCallCount")
    val rollCallCount: Int?,
    @SerializedName("unArriveCount")
    val unArriveCount: Any,
    @SerializedName("userCount")
    val userCount: Any,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("userType")
    val userType: UserType,
    @SerializedName("week")
    val week: Any,
) {
    // Recomputed on each read; a null questionCount gives the four-letter text null, not an empty
    // string.
    val questionCountStr: String
        get() {
            return questionCount.toString()
        }

    // Same as questionCountStr: a missing rollCallCount yields the text null.
    val rollCallCountStr: String
        get() {
            return rollCallCount.toString()
        }

    // barrageCount is a non-null Int, so a count of 0 becomes the text 0.
    val barrageCountStr: String
        get() {
            return barrageCount.toString()
        }
}
