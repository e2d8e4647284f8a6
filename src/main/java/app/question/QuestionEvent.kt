/*
 * Despite the name, these types implement UiState: grouped SampleModel lists, or a default with no
 * data.
 */
package app.question

import app.mvi.UiState
import com.prinelio.learning.model.SampleModel

sealed interface QuestionEvent : UiState {
    /** 题目列表数据 */
    data class QuestionList(val questionList: List<List<SampleModel>>) : QuestionEvent

    object SampleQuestionListDefault : QuestionEvent
}
