/*
 * Identifies a programming homework result by homework, course and user ids.
 */
package com.prinelio.learning.model.params

data class ProgrammingResultParam(
    val homeworkId: String,
    val courseId: String,
    val userId: String
)
