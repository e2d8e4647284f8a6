/*
 * Holds the screen state: the course list, a swipe-refresh flag and the layout state. courseList
 * defaults to null rather than to an empty list.
 */
package study.ui

import app.mvi.ViewState
import com.prinelio.learning.model.mixteaching.IStudyItemModel
import com.prinelio.learning.ui.widget.LayoutState

data class StudyViewState(
    val courseList: List<IStudyItemModel>? = null,
    val swipeRefreshState: Boolean,
    val layoutState: LayoutState
) : ViewState
