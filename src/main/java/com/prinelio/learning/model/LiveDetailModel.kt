/*
 * Holds a live course's detail data as nullable fields and derives display flags from them: price,
 * enrollment, live state and whether the class is over.
 */
package com.prinelio.learning.model

import java.math.BigDecimal

/**
 * A null flag source counts as false, and a null cost counts as free, since it falls back to 0
 * before the comparison. For example, null or 0.00 is free and 9.90 is not. Both isSignUp and
 * paid() read the same isLearned field.
 */
data class LiveDetailModel(
    val basicStudyNum: String?,
    val channelId: String?,
    val channelPwd: String?,
    val className: String?,
    val classSectionNum: Int?,
    val classStatus: String?,
    val code: String?,
    val cost: BigDecimal?,
    val courseEndDate: String?,
    val courseStartDate: String?,
    val coverImgLink: String?,
    val id: String?,
    val introduce: String?,
    val isLearned: Boolean?,
    val learningCode: String?,
    val liveCount: String?,
    val liveStreamLessonStatus: Boolean?,//是否正在直播
    val name: String?,
    val optionalFlag: Int?,
    val primeCost: BigDecimal?,
    val promotionVideoLink: String?,
    val semester: String?,
    val subTitle: String?,
    val teacherName: String?,
    val teachingClassId: String?,
    val teachingClassTeacherVoList: List<Teacher>?,//老师列表
    val teachingMode: Int?,
    val userCount: String?
) {
    // 是否免费
    val isFree get() = cost?.toFloat() ?: 0f <= 0

    // 是否报名
    val isSignUp get() = isLearned == true

    // 是否交费
    fun paid() = isLearned == true

    // 直播是否进行中
    val isLiving get() = liveStreamLessonStatus == true

    // 直播是否已停止(课程是否已结束)
    val isOver get() = classStatus == "2"

    /**
     * One entry of teachingClassTeacherVoList, with every field nullable.
     */
    data class Teacher(
        val teacherAccount: String?,
        val teacherId: String?,
        val teacherIntroduce: String?,
        val teacherName: String?,
        val teacherTag: String?
    ) {
        /**
         * Falls back to an empty string when teacherName is null.
         */
        val realTeacherName get() = teacherName ?: ""
    }
}
