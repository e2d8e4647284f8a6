/*
 * Gson-mapped courseware total with its list of digital course entries.
 */
package com.prinelio.learning.model.teaching

import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.google.gson.annotations.SerializedName

/**
 * coursewareSum stays a String, so parse it before doing arithmetic.
 */
data class DigitalCourseListModel(
    @SerializedName("coursewareSum")
    val coursewareSum: String,
    @SerializedName("coursewareList")
    val coursewareList: List<DigitalCourseModel>
)
