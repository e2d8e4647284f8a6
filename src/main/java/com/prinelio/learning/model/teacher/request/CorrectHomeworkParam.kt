/*
 * Moshi-mapped request body. homePageId and homeWorkQuestion are non-null, comment and
 * teachClassId are nullable, and reGrade and isExam fall back to false when absent.
 */
package com.prinelio.learning.model.teacher.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CorrectHomeworkParam (
    @Json(name = "homePageId")
    val homePageId: String,
    @Json(name = "comment")
    val comment: String?,
    @Json(name = "homeWorkQuestion")
    val homeWorkQuestion: List<HomeworkQuestionParam>,
    @Json(name = "reGrade")
    val reGrade: Boolean = false,
    @Json(name = "isExam")
    val isExam: Boolean = false,
    @Json(name = "teachClassId")
    val teachClassId: String?,
)
