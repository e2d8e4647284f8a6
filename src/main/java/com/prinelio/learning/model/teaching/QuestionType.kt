/*
 * Enumerates four question kinds, each carrying two display labels, parcelable so values can
 * travel between Android components.
 */
package com.prinelio.learning.model.teaching

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class QuestionType(
    val typeStr: String, val typeStr2: String
) : Parcelable {
    Single("选择题（单选）", "单选题"),
    Multi("选择题（多选）", "多选题"),
    Judge("判断题", "判断题"),
    Subjective("主观题","主观题");
}
