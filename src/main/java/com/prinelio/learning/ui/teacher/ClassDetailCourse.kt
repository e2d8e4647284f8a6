package com.prinelio.learning.ui.teacher

import com.prinelio.learning.model.teacher.TeachingCourseModel

/** The course whose class ClassDetailActivity shows, handed in as the "course" extra. */
fun ClassDetailActivity.courseOf(): TeachingCourseModel = intent.getParcelableExtra("course")!!
