/*
 * Holds the three course type strings. StudyEventHandler matches filter ids against them and
 * passes them as the type in LoadEvent.
 */
package study.ui

internal object CourseTypeConstants {
    /**
     * 线下课类型常量
     */
    const val OFFLINE_COURSE_TYPE = "线下课"

    /**
     * 混合课类型常量
     */
    const val MIXED_COURSE_TYPE = "混合课"

    /**
     * 数字课件类型常量
     */
    const val DIGITAL_COURSE_TYPE = "数字课件"
}
