package com.prinelio.learning.ui.teacher

/** The class a ClassDetailActivity shows, as its tab pages read it. */
data class ClassDetailArgs(val learningCode: String, val courseId: String?)

/** Read from the activity's start extras "learningCode" and "courseId". */
fun ClassDetailActivity.viewModelOf() =
    ClassDetailArgs(intent.getStringExtra("learningCode") ?: "", intent.getStringExtra("courseId"))
