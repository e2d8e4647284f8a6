/*
 * Holds the correct and user-selected answer indexes, derives correctness and unanswered state
 * from them, and is Parcelable.
 */
package com.prinelio.learning.model.xinwei

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import timber.log.Timber

@Parcelize
data class UserAnswerModel(
    val correctAnswers: List<Int> = emptyList(),
    val userAnswers: List<Int> = emptyList()
) : Parcelable {
    /**
     * Order is ignored: correct [1,3] and user [3,1] match, because the sizes are equal and every
     * correct index appears.
     */
    val isCorrect: Boolean
        get() = !isUndo && userAnswers.size == correctAnswers.size && userAnswers.containsAll(
            correctAnswers
        )
    /**
     * An empty user list counts as unanswered, which also forces isCorrect to false.
     */
    val isUndo: Boolean
        get() = userAnswers.isEmpty()

    /**
     * Logs both lists through Timber whenever an instance is built.
     */
    init {
        Timber.d("正确答案${correctAnswers.joinToString()} ")
        Timber.d("用户答案${userAnswers.joinToString()} ")
    }
}
