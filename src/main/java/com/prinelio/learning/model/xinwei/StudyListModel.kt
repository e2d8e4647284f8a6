/*
 * Models a paged study-list response that Gson fills in: a success flag wraps a Record with paging
 * numbers, a course list and a project list. Each Course maps its raw fields onto IStudyItemModel
 * through getters that are computed on every read. Each Project serves as a MenuItem2 entry.
 */
package com.prinelio.learning.model.xinwei

import com.prinelio.learning.model.mixteaching.IStudyItemModel
import com.google.gson.annotations.SerializedName
import menu.MenuItem2

data class StudyListModel(
    val record: Record,
    val success: Boolean
) {
    data class Record(
        val courseList: List<Course>,
        val pageIndex: Int,
        val pageSize: Int,
        val projectList: List<Project>,
        val totalCount: Int
    ) {
        data class Course(
            val cost: String,
            val flagClassTypeName: String,
            override val learningCode: String?,
            val hasCertificate: Boolean,
            val hour: String,
            val id: String,
            @SerializedName("imageUrl") val picUrl: String,
            val imgUrl: String,
            val isFinishCourse: Boolean,
            val majorName: String,
            val name: String,
            val projectName: String,
            val semester: String,
            val teachModeCode: String,
            val teachModeName: String,
            val teacherNameList: List<String>?,
            override val teachingClassId: String,
            val teachingClassName: String,
            val courseStartDateObj: String?,
            override val openFlag: Int?,
            val flagClassTypeCode: Int?,
        ): IStudyItemModel {
            // id may still be null when the object was built by Gson
            override val classId: String
                get() = id ?: ""
            /**
             * The JSON key imageUrl fills picUrl, while this getter reads imgUrl.
             */
            override val imageUrl: String
                get() = imgUrl
            override val className: String
                get() = teachingClassName
            /**
             * Removes the brackets that List.toString adds, so ["A", "B"] becomes "A, B". A null
             * list yields an empty string.
             */
            override val teacher: String
                get() = teacherNameList?.toString()?.replace("[", "")?.replace("]", "") ?: ""
            override val term: String
                get() = semester
            override val theClass: String
                get() = flagClassTypeName
            override val title: String
                get() = name


            override fun isLive(): Boolean {
                // Only type codes 3 and 4 count as live. A null code matches neither and gives
                // false.
                if (flagClassTypeCode == 3|| flagClassTypeCode == 4) {
                    return true
                }
                return false
            }

            override fun isOfflineCourse(): Boolean {
                return false
            }

            override fun isTest(): Boolean {
                // Decided by a substring of the type name, not by flagClassTypeCode.
                return flagClassTypeName.contains("考试")
            }
        }

        data class Project(
            override val id: String,
            override val name: String
        ) : MenuItem2 {
            /**
             * These are declared in the class body, so they stay out of the data class's equals,
             * hashCode, copy and toString.
             */
            override var parentName: String? = ""
            override var isSelected: Boolean = false
            // Stored on set, but always read back as an empty list
            override var childList: List<MenuItem2>? = null
                get() = emptyList()
        }
    }
}
