package app.questionnaire

import app.mvi.ViewState
import com.prinelio.learning.model.teaching.IQuestion

/**
 * 问卷结果相关的 view_state
 */
data class QuestionnaireResultViewState(
    val isError: Boolean = false,
    val data: List<IQuestion>? = null
) : ViewState
