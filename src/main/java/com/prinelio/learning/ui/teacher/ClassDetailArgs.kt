package com.prinelio.learning.ui.teacher

import com.prinelio.learning.model.teacher.CourseModel

/** The class the tab pages read (learningCode, courseId): the one the activity was started with. */
fun ClassDetailActivity.viewModelOf(): CourseModel = classOf()
