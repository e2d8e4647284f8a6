/*
 * Holds one JSON message record that Gson fills through the SerializedName keys, mixing
 * course-instance details, courseware picture fields and question fields in a single flat type.
 * Every property is nullable, so a key missing from the JSON leaves that property null rather than
 * failing the parse. The one method reads the barrage switch as a yes-or-no flag.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? keep whatever value Gson builds for that key, so callers must check its
 * runtime type before use. limit is the only var, so it alone can be changed after parsing.
 */
data class Msg(
    @SerializedName("barrageScroll")
    val barrageScroll: Int?,
    @SerializedName("barrageSwitch")
    val barrageSwitch: Int?,
    @SerializedName("courseInstanceId")
    val courseInstanceId: String?,
    @SerializedName("createBy")
    val createBy: String?,
    @SerializedName("createDateTime")
    val createDateTime: String?,
    @SerializedName("createUserName")
    val createUserName: String?,
    @SerializedName("createUserId")
    val createUserId: String?,
    @SerializedName("delFlag")
    val delFlag: Any?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("updateBy")
    val updateBy: Any?,
    @SerializedName("updateDateTime")
    val updateDateTime: Any?,
    @SerializedName("updateUserName")
    val updateUserName: Any?,
    @SerializedName("classId")
    val classId: String?,
    @SerializedName("courseWareId")
    val courseWareId: String?,
    @SerializedName("offlineCourseCode")
    val offlineCourseCode: String?,
    @SerializedName("offlineCourseStatus")
    val offlineCourseStatus: Int?,
    @SerializedName("offlineCourseTitle")
    val offlineCourseTitle: String?,
    @SerializedName("teachModeFlag")
    val teachModeFlag: String?,
    @SerializedName("teachModeFlagName")
    val teachModeFlagName: String?,
    @SerializedName("picSort")
    val picSort: Int?,
    @SerializedName("picThumbnailUrl")
    val picThumbnailUrl: String?,
    @SerializedName("picUrl")
    val picUrl: String?,
    @SerializedName("courseWareName")
    val courseWareName: String?,
    @SerializedName("ans")
    val ans: Any?,
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("choice")
    val choice: Any?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("flag")
    val flag: Any?,
    @SerializedName("limit")
    var limit: Int?,
    @SerializedName("optionVos")
    val optionVos: List<OptionVos>?,
    @SerializedName("options")
    val options: Any?,
    @SerializedName("questionType")
    val questionType: Int?,
    @SerializedName("rightCount")
    val rightCount: Any?,
    @SerializedName("submitCount")
    val submitCount: Any?,
    @SerializedName("wrongCount")
    val wrongCount: Any?,
) {
    // True only when barrageSwitch is exactly 1. A null switch, 0 or any other number, such as 2,
    // gives false.
    fun isTeacherShowBarrage(): Boolean {
        return barrageSwitch != null && barrageSwitch == 1
    }
}
