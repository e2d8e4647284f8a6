package com.prinelio.learning.model.xinwei

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import mt.b

import uk.Q5

@Parcelize
data class UserAnswerModel(
    val correctAnswers: List<Int> = emptyList(),
    val userAnswers: List<Int> = emptyList()
) : Parcelable {
    /**
     * Order is ignored: correct [1,2] and user answers [2,1] count as correct.
     */
    val isCorrect: Boolean
        get() = !isUndo && userAnswers.size == correctAnswers.size && userAnswers.containsAll(
            correctAnswers
        )
    /**
     * An empty answer list means unanswered, and unanswered is never correct.
     */
    val isUndo: Boolean
        get() = userAnswers.isEmpty()

    init {
        b.a.a("正确答案${correctAnswers.Q5()} ")
        b.a.a("用户答案${userAnswers.Q5()} ")
    }
}
