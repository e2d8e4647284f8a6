/*
 * Holds a course-selection response: a success flag and a list of sites, each carrying its
 * courses, where a course builds a display string of teacher names from its raw teacherNames
 * field.
 */
package com.prinelio.learning.model.xinwei

data class SelectCourseListModel(
    val siteList: List<Site>,
    val success: Boolean
){
    /**
     * Gives the success flag under an is-prefixed name and reads the same value.
     */
    val isSuccess: Boolean get() = success
    data class Site(
        val courseList: List<Course>,
        val id: String,
        val name: String
    ) {
        data class Course(
            val collegeName: String,
            val cost: String,
            val id: String,
            val imageUrl: String,
            val majorName: String,
            val name: String,
            val schoolName: String,
            val sellTypeCode: String,
            val subTitle: String,
            val teacherNames: String,
            val teachingClassid: String,
            val siteId: String,
            val siteName: String,
            val imgurl: String,
            val isAuth: Boolean?,
            val tips: String?,
        ) {
            // Last "/"-separated part of each comma-separated teacher entry, joined by spaces
            val teachers: String
                get() {
                    val buffer = StringBuffer()
                    // An empty teacherNames splits to one empty entry, so the result is an empty
                    // string.
                    val names = teacherNames.split(",")
                    names.forEachIndexed { index, teacher ->
                        buffer.append(teacher.split("/").last())
                        // For example, "a/Li,b/Wang" gives "Li Wang"; this check keeps a trailing
                        // space off the end.
                        if (names.lastIndex != index) {
                            buffer.append(" ")
                        }
                    }
                    return buffer.toString()
                }
        }
    }
}
