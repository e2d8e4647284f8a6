/*
 * Holds one page of teaching classes with paging counts and a list that may be null. Each class
 * keeps its paid, cart and open state as raw strings or nullable numbers, and its helpers turn
 * these into a teacher display string, paid and open flags, and a string resource for the not-open
 * message.
 */
package com.prinelio.learning.model.xinwei

import com.prinelio.learning.R

data class SchoolDetailModel(
    val pageIndex: Int,
    val pageSize: Int,
    val teachingClassList: List<TeachingClass>?,
    val totalCount: Int
) {
    data class TeachingClass(
        val collegeId: String,
        val collegeName: String,
        val isCart: String,
        val isPay: String,
        var shopOrderId: String?,
        var merchantOrderId: String?,
        val majorId: String,
        val majorName: String,
        val schoolId: String,
        val schoolName: String,
        val teacherNames: String,
        val teachingClassId: String,
        val teachingClassName: String,
        val isAuth: Boolean?,
        val tips: String?,
        val openFlag: Int?,
    ) {
        // Each comma-separated entry is "x/name"; keep the part after the last '/', space-separated
        fun getTeachers(): String = StringBuffer().let {
            teacherNames.split(",").forEachIndexed { index, teacher ->
                it.append(teacher.split("/").last())
                // A space goes only between entries, so "a/Li,b/Wang" gives "Li Wang".
                if (teacherNames.split(",").lastIndex != index) {
                    it.append(" ")
                }
            }
            return@let it.toString()
        }

        /**
         * Only the exact lowercase "true" counts as paid, so "TRUE" or "1" do not.
         */
        fun isPaid(): Boolean = isPay == "true"
        /**
         * A missing openFlag counts as open, and any value other than 1 counts as closed.
         */
        fun isOpen(): Boolean = openFlag == 1 || openFlag == null
        /**
         * 0 picks the not-open tip, and any other value, null included, picks the
         * course-does-not-exist message.
         */
        fun getNoOpenMessage() = when (openFlag) {
            0 -> R.string.no_open_course_tips
            else -> R.string.course_inexistence
        }
    }
}
