package com.prinelio.learning.ui.teacher.classManagement.note

import com.prinelio.learning.model.teacher.NoteModel

/** Note list: a page of the course's notes (all, or only the recommended ones). */
sealed class OfflineClassAction {
    /** [status] is the selected tab: 0 all notes, 1 recommended. */
    data class LoadPageAction(val isRefresh: Boolean, val status: Int) : OfflineClassAction()
}

sealed class OfflineClassViewState {
    data class ClassListLoaded(val total: Int, val list: List<NoteModel>?, val isRefresh: Boolean, val isLastPage: Boolean) : OfflineClassViewState() {
        fun count() = total
        fun items() = list.orEmpty()
        fun hasMore() = !isLastPage
    }
    /** The page did not load. */
    object ClassListLoading : OfflineClassViewState()
}

/** Note detail: load it, or set whether it is recommended (1) or not (0). */
sealed class LearningStatisticsIntent {
    object Refresh : LearningStatisticsIntent()
    data class ToggleRecommend(val recommend: Int) : LearningStatisticsIntent()
}

sealed class LearningStatisticsState {
    data class Loaded(val note: NoteModel?) : LearningStatisticsState()
    object Failed : LearningStatisticsState()
}
