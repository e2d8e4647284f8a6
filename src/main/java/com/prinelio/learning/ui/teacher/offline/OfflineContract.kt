package com.prinelio.learning.ui.teacher.offline

import com.prinelio.learning.model.mixteaching.CourseWare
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

/** Pictures of one courseware of a lesson, paged. */
sealed class CoursewareDetailIntent {
    data class Load(val courseInstanceId: String, val courseWareId: String, val isRefresh: Boolean) : CoursewareDetailIntent()
}

sealed class CoursewareDetailViewState {
    data class Success(val isRefresh: Boolean, val hasMore: Boolean, val list: List<CourseWare>) : CoursewareDetailViewState()
    object Failed : CoursewareDetailViewState()
}
