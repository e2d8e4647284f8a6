/*
 * Bundles submitted homework answers into four UserAnswer lists, kept apart as danxuan, duoxuan,
 * panduan and wenda.
 */
package com.prinelio.learning.model.params

/**
 * 作业答案提交参数
 */
data class HomeworkAnswerParam(
    val danxuanUserAnswerList: List<UserAnswer>,
    val duoxuanUserAnswerList: List<UserAnswer>,
    val panduanUserAnswerList: List<UserAnswer>,
    val wendaUserAnswerList: List<UserAnswer>
) {
    /**
     * Pairs an id with uanswer; uanswerArea is an empty string when it is not given.
     */
    data class UserAnswer(
        val id: String,
        val uanswer: String,
        val uanswerArea: String = ""
    )
}
