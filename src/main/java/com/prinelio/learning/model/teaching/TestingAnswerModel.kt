/*
 * Holds three lists of submitted answers, each Answer pairing an id with a uanswer string.
 */
package com.prinelio.learning.model.teaching

data class TestingAnswerModel(
    val danxuanUserAnswerList: List<Answer>,
    val duoxuanUserAnswerList: List<Answer>,
    val panduanUserAnswerList: List<Answer>
) {
data class Answer(
    val id: String,
    val uanswer: String
)
}
