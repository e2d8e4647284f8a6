/*
 * Names the teaching class and course, both required, for one request.
 */
package com.prinelio.learning.model.params

data class LiveSignupParam(
    val teachingClassId: String,
    val teachingCourseId: String,
)
