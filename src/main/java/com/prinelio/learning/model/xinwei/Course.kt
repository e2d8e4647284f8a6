/*
 * Holds one course parsed by Gson; class type counts only when teachModeCode is "2".
 */
package com.prinelio.learning.model.xinwei

import com.google.gson.annotations.SerializedName

data class Course(
    val classHour: String,
    val id: String,
    @SerializedName(value = "imgUrl", alternate = ["imageUrl"])
    val imageUrl: String,
    val name: String,
    val price: String,
    val subTitle: String,
    val teachModeCode: String,
    val teachModeName: String,
    val teacherNames: String,
    val cost: String,
    val enrollStatus: String,
    val sellTypeCode: String,
    // 是否是已购课程
    val isPurchase: Boolean?,
    // 仅当teachModeCode为2时使用
    val courseClassType: String?,
) {
    fun getClassType(): String? {
        return if (teachModeCode == "2") courseClassType else null
    }

    /**
     * Mode "2" with a blank or null class type still gives false.
     */
    val isLive: Boolean
        get() = teachModeCode == "2" && !courseClassType.isNullOrBlank()
}
