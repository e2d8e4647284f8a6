package com.prinelio.learning.model.teacher

import android.os.Parcelable

/**
 * Parcelable question with a type used for grouping. The options are typed as Any, so callers
 * must cast them.
 */
interface IQuestion : Parcelable {
    val id: String
    val options: List<Any>
    val title: String
    val type: QuestionType
}
