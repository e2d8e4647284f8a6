/*
 * Holds one course's intro data with every field nullable, and derives display values from it:
 * which chapter holds a given item, the first and last-visited item ids, and sign-in counts. The
 * sign-in streak treats signList as day-of-month numbers and reads the current date, so its result
 * changes with the day it is called.
 */
package com.prinelio.learning.model.teaching

import com.prinelio.learning.model.teacher.LastRecord
import logging.Logger
import java.util.Calendar

data class CourseIntroModel(
    val allowStudentReplyQuestion: String?,
    val authCode: String?,
    val chapterList: List<Chapter>?,
    // 课程CODE
    val courseCode: String?,
    // 课程ID
    val courseId: String?,
    // 课程封面
    val courseImageUrl: String?,
    val courseIntroList: List<CourseIntro>?,
    // 课程名称
    val courseName: String?,
    val courseSite: String?,
    val flagCourseEnd: Boolean?,
    val hasKs: Boolean?,
    val hasLive: Boolean?,
    val isJZ: Boolean?,
    val isStrictModel: Boolean?,
    val lastRecord: LastRecord?,
    val liveId: String?,
    val liveThreshold: Int?,
    val shareUrl: String?,
    val showCompleteHint: Boolean?,
    val showSignIn: Boolean?,
    val signList: List<Int>?,
    val testId: String?,
    val testThreshold: Int?,
    // 是否今日已签
    val todaySign: Boolean?,
    val videoPageEventType: Int?
) {
    /**
     * Walks chapters, then sections, then items in order and returns the index of the first
     * chapter that has an item with this id. It returns 0 when nothing matches or chapterList is
     * null, so "not found" looks the same as the first chapter.
     */
    fun getSelectItemIndex(itemId: String): Int {
        chapterList?.forEachIndexed { index1, chapter ->
            chapter.sectionList?.forEach { section ->
                section.itemList?.forEach { item ->
                    if (item.id == itemId) {
                        Logger.e("选中的index $index1")
                        return index1
                    }
                }
            }
        }
        return 0
    }

    val firstItemId: String?
        get() {
            return this.chapterList?.firstOrNull()?.sectionList?.firstOrNull()?.itemList?.firstOrNull()?.id
        }

    val latestItemId: String?
        get() = this.lastRecord?.lastItemId?.let { if (it.isBlank()) null else it }

    val title get() = this.courseName.orEmpty()

    val totalSignCount: Int
        get() = this.signList?.size ?: 0

    val continuousSignCount: Int
        get() {
            // Uses the day of the month from the default calendar and time zone.
            val todayOfMouth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            if (totalSignCount <= 0) {
                return 0
            }
            val signDays = signList!!
            // 比如获取10号，
            var index = signDays.indexOf(todayOfMouth)
            // If today is unsigned, the streak may still end yesterday. On the 1st there is no
            // earlier day in this month, so the streak is 0.
            if (index < 0 && todayOfMouth > 1) {
                index = signDays.indexOf(todayOfMouth - 1)
            }
            if (index < 0) {
                return 0
            }
            var previousDay = signDays[index]
            //第一个为1，连续签到从1开始
            var continuousSignCount = 1
            //从右往左开始遍历
            //7 6 4 3 2 1
            // 9 8 7 6 4 3 2 1 0
            for (i in index - 1 downTo 0) {
                val currentDay = signDays[i]
                //跟可上一个连续
                if (previousDay - currentDay == 1) {
                    continuousSignCount++
                    previousDay = currentDay
                }
            }
            return continuousSignCount
        }
    val isClose: Boolean get() = this.flagCourseEnd ?: false

    /**
     * If todaySign is null, no sign-in is required.
     */
    val isNeedSign: Boolean get() = this.todaySign?.not() ?: false
}
