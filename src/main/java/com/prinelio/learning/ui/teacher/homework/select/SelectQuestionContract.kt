package com.prinelio.learning.ui.teacher.homework.select

import com.prinelio.learning.model.teacher.KnowledgePointModel
import com.prinelio.learning.model.teacher.OrderQuestionModel
import com.prinelio.learning.model.teacher.QuestionType

/** Question selection screen: loads the knowledge-point tree and the questions already chosen. */
sealed class LearningStatisticsIntent {
    object LoadKnowledgePoints : LearningStatisticsIntent()
}

sealed class ReviewHomeworkListUiState {
    data class LoadedState(val model: KnowledgePointModel) : ReviewHomeworkListUiState()
    object LoadingState : ReviewHomeworkListUiState()
}

/** One page of questions of a type, filtered by knowledge point (keyword) and grade. */
sealed class SelectQuestionListIntent {
    data class LoadQuestions(val request: QuestionType, val isRefresh: Boolean, val keyword: String, val grade: String) : SelectQuestionListIntent()
}

sealed class ReviewHomeworkListEvent {
    object ShowError : ReviewHomeworkListEvent()
    data class RefreshIntent(val page: OrderQuestionModel, val isRefresh: Boolean, val isLastPage: Boolean) : ReviewHomeworkListEvent()
}
