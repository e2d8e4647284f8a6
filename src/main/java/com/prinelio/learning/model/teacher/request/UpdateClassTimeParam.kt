package com.prinelio.learning.model.teacher.request

/** One changed class period: the class, its weekday and its start and end. */
data class UpdateClassTimeParam(val classId: String, val lessonTime: String, val weekDay: String, val endTime: String)
