/*
 * Holds state for the self-test question screen: the question list, an optional end time, and an
 * error flag with a default message.
 */
package app.question.ui

import app.mvi.ViewState
import com.prinelio.learning.model.teaching.IQuestion
import java.time.LocalDateTime

data class SelfTestQuestionViewState(
    val isError: Boolean = false,
    val data: List<IQuestion>? = null,
    val endTime: LocalDateTime? = null,
    val errorMessage: String = "加载失败"
) : ViewState
