/*
 * Wraps nullable course and project lists together with a success flag and nullable error fields.
 */
package com.prinelio.learning.model.xinwei

data class StudyModel(
    val courseList: List<StudyCourse>?,
    val projectList: List<StudyProject>?,
    val success: Boolean,
    val error: String?,
    val errorCode: String?
)
