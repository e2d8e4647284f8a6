package com.prinelio.learning.ui.teacher.offline

import com.prinelio.learning.model.teacher.OfflineClassModel

/** Offline class list: a refresh or the next page. */
sealed class OfflineClassAction {
    data class LoadPageAction(val isRefresh: Boolean) : OfflineClassAction()
}

sealed class OfflineClassViewState {
    /** startRefreshPostion: last index before this page's rows; records: every row loaded so far. */
    data class ClassListLoaded(
        val refresh: Boolean, val isLoadMore: Boolean, val startRefreshPostion: Int,
        val records: List<OfflineClassModel>, val total: Int
    ) : OfflineClassViewState()

    object ClassListLoading : OfflineClassViewState()
}
