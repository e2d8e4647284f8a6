/*
 * Bundles optional course, item and live-lesson details for a message; every field is nullable, so
 * any may be absent.
 */
package com.prinelio.learning.model

data class MsgParameter(
    val courseName: String?,
    val courseId: String?,
    val teachingClassId: String?,
    val learningCode: String?,
    val itemId: String?,
    val type: Int?,
    val title: String?,
    val content: String?,
    val peTeachingClassLiveLessonId: String?
)
