/*
 * Holds a questionnaire's user answers in four separate lists of the same entry type.
 */
package com.prinelio.learning.model.teaching

data class ConfirmQuestionnaireModel(
    val danxuanUserAnswerList: List<UserAnswer>,
    val duoxuanUserAnswerList: List<UserAnswer>,
    val panduanUserAnswerList: List<UserAnswer>,
    val wendaUserAnswerList: List<UserAnswer>,
) {
    /**
     * Each entry pairs an id with an uanswer typed Any, so no value shape is enforced.
     */
    data class UserAnswer(
        val id: String,
        val uanswer: Any,
    )
}
