/*
 * Defines a question with its options, expected answers and the user's answer, which implementers
 * record through the setter methods.
 */
package com.prinelio.learning.model.teaching

interface IQuestion {
    val id: String
    val title: String
    val questionScore: Double
    val userScore: Double
    val options: List<IOption>
    val correctAnswers: List<Int>
    val type: QuestionType
    val isDo: Boolean
    val userAnswer: String
    val answerParse: String get() = ""
    val rightAnswer: String get() = ""
    /**
     * These flags derive from type, so implementers need not override them.
     */
    val isMulti: Boolean get() = type == QuestionType.Multi
    val isSubjective: Boolean get() = type == QuestionType.Subjective
    val subjectiveContent: String get() = ""
    val storeQuestionId: String
    fun isCorrect(userAnswers: List<Int>): Boolean
    fun setUserAnswer(userAnswers: List<Int> = emptyList(), userAnswer: String = "")
    /**
     * Both default to no-ops, so score and answer-string updates do nothing unless overridden.
     */
    fun setUserScore(optionsIndexList: List<Int> = emptyList()) {}
    fun setUserAnswerString(userAnswerString: String) {}
}
