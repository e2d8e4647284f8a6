/*
 * Pairs a course with a chapter and section, plus an optional File.
 */
package com.prinelio.learning.model

import java.io.File

data class DownloadModel(
    val myCourseModel: MyCourseModel,
    val chapter: ChapterModel,
    val section: ChapterModel,
    var file: File? = null
)
