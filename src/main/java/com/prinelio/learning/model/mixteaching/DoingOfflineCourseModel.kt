/*
 * Immutable record of an offline course, its instance id and arrival flag.
 */
package com.prinelio.learning.model.mixteaching

data class DoingOfflineCourseModel(
    val name: String,
    val code: String,
    val courseInstanceId: String,
    val isArrive: Boolean
)
