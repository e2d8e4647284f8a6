/*
 * Holds one record read from JSON by Gson, where each @SerializedName key names the JSON field
 * that fills the property. Callers read the constructor properties directly and can get index as
 * text through a computed property; no state is shared and no call order is needed.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Properties typed Any take whatever JSON value Gson finds, so readers must check the runtime type
 * before use; isArrive and index are plain Ints.
 */
data class OfflineClassModel(
    @SerializedName("arriveCount")
    val arriveCount: Any,
    @SerializedName("attendanceCount")
    val attendanceCount: Int,
    @SerializedName("attendanceRate")
    val attendanceRate: Any,
    @SerializedName("barrageCount")
    val barrageCount: Any,
    @SerializedName("beatRate")
    val beatRate: Any,
    @SerializedName("classId")
    val classId: String,
    @SerializedName("courseArriveTime")
    val courseArriveTime: Any,
    @SerializedName("courseClosedTime")
    val courseClosedTime: Date,
    @SerializedName("courseInstanceCount")
    val courseInstanceCount: Any,
    @SerializedName("courseInstanceId")
    val courseInstanceId: String,
    @SerializedName("courseLeaveTime")
    val courseLeaveTime: Any,
    @SerializedName("courseStartTime")
    val courseStartTime: Date,
    @SerializedName("courseType")
    val courseType: CourseType,
    @SerializedName("courseWareCount")
    val courseWareCount: Any,
    @SerializedName("courseWares")
    val courseWares: Any,
    @SerializedName("id")
    val id: Any,
    @SerializedName("index")
    val index: Int,
    @SerializedName("isArrive")
    val isArrive: Int,
    @SerializedName("offlineClassName")
    val offlineClassName: Any,
    @SerializedName("offlineCourseTitle")
    val offlineCourseTitle: String,
    @SerializedName("questionCount")
    val questionCount: Any,
    @SerializedName("rollCallCount")
    val rollCallCount: Any,
    @SerializedName("unArriveCount")
    val unArriveCount: Any,
    @SerializedName("userCount")
    val userCount: Any,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("userType")
    val userType: Any,
    @SerializedName("week")
    val week: String
) {


    // With no backing field, each read converts index again, so index 3 gives "3" and -1 gives
    // "-1".
    val indexStr: String
        get() {
            return index.toString()
        }
}
