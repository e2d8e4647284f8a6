/*
 * Intents a practice screen sends as variants of one UiIntent interface: rating-list refresh with
 * optional category ids, loading unfinished events, resuming a test, and submitting answers in
 * bulk or singly.
 */
package app.learning.event

import app.mvi.UiIntent
import com.prinelio.learning.model.TestAnswerParam
import com.prinelio.learning.model.UnFinishTestModel

interface PracticeIntent : UiIntent {
    /** 刷新列表 */
    data class Rating(val refresh: Boolean,val categoryId: String? = null,val secondId: String? = null) : PracticeIntent

    /** 获取未完成事件 */
    data class UnfinishedEvent(val showLoading: Boolean) : PracticeIntent

    /** 继续答题 */
    data class ContinuanceDoTest(val continuance: Boolean,val unFinishTestModel: UnFinishTestModel) : PracticeIntent

    /**
     * Carries no data, so one shared object serves every use.
     */
    object Initial : PracticeIntent

    data class SubmitIntent(
        val eventId: String, //考试id
        val submissionType: Int,// 提交方式
        val answerParams: List<TestAnswerParam> // 答案列表
    ): PracticeIntent

    /**
     * Like SubmitIntent, but with one answer instead of a list.
     */
    data class SubmitLogicIntent(
        val eventId: String, //考试id
        val submissionType: Int,// 提交方式
        val answerParam: TestAnswerParam // 答案
    ): PracticeIntent
}
