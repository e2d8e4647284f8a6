/*
 * Intents for a test screen: submit answers as a list or singly, each with a check value, or move
 * to the next or previous question carrying the current answer.
 */
package app.learning.event

import app.mvi.UiIntent
import com.prinelio.learning.model.TestAnswerParam

interface TestIntent: UiIntent {
    data class SubmitIntent(
        val eventId: String, //考试id
        val submissionType: Int,// 提交方式
        val check: Int,
        val answerParams: List<TestAnswerParam> // 答案列表
    ): TestIntent


    data class SubmitLogicIntent(
        val eventId: String, //考试id
        val submissionType: Int,// 提交方式
        val check: Int,
        val answerParam: TestAnswerParam // 答案
    ): TestIntent

    /**
     * 下一题
     * */
    data class NextTestIntent(val answerParam: TestAnswerParam): TestIntent

    /**
     * 上一题
     * */
    data class LastProblem(val answerParam: TestAnswerParam): TestIntent

    /**
     * Carries no data; one shared object serves every use.
     */
    object Idle: TestIntent

}
