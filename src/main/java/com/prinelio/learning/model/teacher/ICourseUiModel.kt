/*
 * Read-only view of a course entry; implementers supply every property except isMixCourse.
 */
package com.prinelio.learning.model.teacher

interface ICourseUiModel {
    val className: String?
    val courseId: String?
    val courseName: String?
    val id: String?
    val imgUrl: String?
    val learningCode: String?
    val semester: String?
    val type: String?
    val isLive: Boolean

    /**
     * Defaults to false unless overridden.
     */
    val isMixCourse: Boolean
        get() = false
}
