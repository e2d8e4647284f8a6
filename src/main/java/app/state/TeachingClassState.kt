/*
 * Success carries one page of teaching classes plus refresh and no-more flags, while Error keeps
 * only the refresh flag.
 */
package app.state

import com.prinelio.learning.model.xinwei.SchoolDetailModel
import app.mvi.UiState

/**
 * 页面状态
 */
sealed interface TeachingClassState : UiState {
    data class Success(
        val list: List<SchoolDetailModel.TeachingClass>,
        val isRefresh: Boolean,
        val isNoMore: Boolean
    ) : TeachingClassState

    data class Error(val isRefresh: Boolean) : TeachingClassState
}
