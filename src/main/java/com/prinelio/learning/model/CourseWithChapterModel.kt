/*
 * A Room relation result that pairs a course with the chapters whose chapterCourseId matches its
 * courseId.
 */
package com.prinelio.learning.model

import androidx.room.Embedded
import androidx.room.Relation
import app.time.formatFileSize

data class CourseWithChapterModel(
    @Embedded val courseModel: MyCourseModel?,
    @Relation(parentColumn = "courseId", entityColumn = "chapterCourseId")
    val chapterModels: List<ChapterModel>?
) {
    /**
     * A missing list or null chapter sizes count as zero; allSize formats this same sum.
     */
    val allSizeLong get() = chapterModels?.sumOf { it.size ?: 0L } ?: 0L
    val allSize get() = formatFileSize(chapterModels?.sumOf { it.size ?: 0L } ?: 0L)
}
