package com.prinelio.learning.ui.teacher.questionnaire

import com.prinelio.learning.model.teacher.QuestionnaireDetailModel
import com.prinelio.learning.model.teacher.QuestionnaireModel

/** Questionnaires of a course: a page of the list, or one questionnaire's detail to open. */
sealed class QtnListAction {
    data class LoadPage(val refresh: Boolean) : QtnListAction()
    data class OpenDetail(val item: QuestionnaireModel) : QtnListAction()
}

sealed class QtnListState {
    data class Loaded(val items: List<QuestionnaireModel>, val refresh: Boolean, val isLast: Boolean, val total: Int) : QtnListState()
    object Empty : QtnListState()
    data class DetailState(val response: QuestionnaireDetailModel) : QtnListState()
}
