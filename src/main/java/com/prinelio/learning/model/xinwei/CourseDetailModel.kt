/*
 * Holds a course's detail data and offers its school list as a two-level menu source. menu1 lists
 * the top-level names, and getMenu2 resolves one of those names to its children's names. Course
 * carries the course fields plus small helpers that read openFlag and flagClassTypeCode.
 */
package com.prinelio.learning.model.xinwei

import android.os.Parcelable
import app.compose.MenuSource
import com.prinelio.learning.R
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import menu.MenuItem2

data class CourseDetailModel(
    val course: Course,
    val currentTime: Long,
    val peSchoolList: List<PeSchool>,

    val success: Boolean?,
    val message: String?,
    val purchaseCourseNote: String?,
) : MenuSource {
    /**
     * Keeps list order and any duplicate names, one entry per school.
     */
    override val menu1: List<String>
        get() = peSchoolList.map { it.name }.toList()

    /**
     * Only the first school with a matching name is used; no match, or a null children list,
     * yields an empty list.
     */
    override fun getMenu2(menu1Item: String): List<String> {
        peSchoolList.forEach {
            if (it.name == menu1Item) {
                return it.childrenList?.map { item -> item.name }?.toList() ?: emptyList()
            }
        }
        return emptyList()
    }

    data class PeSchool(
        val childrenList: List<Children>,
        override val id: String,
        override val name: String,
        override var isSelected: Boolean = false,
        override var parentName: String? = null,
    ) : MenuItem2 {
        /**
         * The getter ignores the backing field and returns childrenList, so an assigned value is
         * stored but never read back.
         */
        override var childList: List<MenuItem2>? = emptyList()
            get() = childrenList ?: emptyList()

        data class Children(
            val childrenList: List<Grandchild>,
            override val id: String,
            override val name: String,
            override var isSelected: Boolean = false,
            override var parentName: String? = null,
        ) : MenuItem2 {
            // Always empty, so grandchildren never appear as menu items.
            override var childList: List<MenuItem2>? = emptyList()
                get() = emptyList()

            data class Grandchild(
                val id: String,
                val name: String
            ) {
                // Prints with the "Children" label rather than the class's own name.
                override fun toString(): String = "Children(id=$id, name=$name)"
            }
        }
    }

    data class Course(
        val cost: BigDecimal?,
        val primeCost: BigDecimal?,
        val courseHourType: String,
        val courseSellType: String,
        val id: String,
        val imgUrl: String,
        val introduce: String?,
        val isAllowTaste: Boolean,
        val isCertificate: Boolean,
        val isCourseSell: Boolean,
        val lessonRecordList: List<LessonRecord>?,
        val majorId: String,
        val majorName: String,
        val name: String,
        val projectId: String,
        val projectName: String,
        val subTitle: String,
        val teachModeCode: String,
        val learningCode: String,
        val teachModeName: String?,
        val teacherList: List<Any>,
        val teachingClassId: String?,
        val flagClassTypeCode: Int?,
        val openFlag: Int?,
        val studyNum: Int?,
        val classSectionNum: Int?,
        val courseEndDate: Long?,
        val courseStartDate: Long?
    ) {
        @Parcelize
        data class LessonRecord(
            val allowTaste: Boolean,
            val code: String,
            val id: String,
            val name: String,
            val tasteTime: String,
            val vid: String,
            val videoUrl: String
        ) : Parcelable

        /**
         * A null flag counts as open: null or 1 gives true, while 0 or 2 gives false.
         */
        fun isOpen() = openFlag == 1 || openFlag == null

        /**
         * Only 0 picks no_open_course_tips; any other value, null included, picks
         * course_inexistence.
         */
        fun getNoOpenMessage() = if (openFlag != 0) R.string.course_inexistence else R.string.no_open_course_tips

        /**
         * True only when the code equals 2; null gives false.
         */
        fun isTest() = flagClassTypeCode == 2
    }

}
