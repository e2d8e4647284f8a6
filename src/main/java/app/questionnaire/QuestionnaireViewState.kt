package app.questionnaire

import app.mvi.ViewState
import com.prinelio.learning.model.teaching.QuestionnaireModel

/**
 * 问卷相关的 view_state
 */
data class QuestionnaireViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val data: List<QuestionnaireModel>? = null
) : ViewState
