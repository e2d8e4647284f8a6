/*
 * Defines an intent asking for library question list data, with a nullable DocModel.
 */
package app.question

import app.mvi.UiIntent
import com.prinelio.learning.model.DocModel

sealed interface DocEvent : UiIntent {
    //文库题目列表数据
    data class QuestionList(
        val docModel: DocModel?
    ) : DocEvent
}
