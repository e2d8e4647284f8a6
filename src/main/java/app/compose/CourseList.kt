/*
 * Shows a paged list of courses as a two-column grid inside pull-to-refresh, with an optional
 * dropdown that filters by project and major. The paging refresh state is turned into a layout
 * state that picks between the list, an error view and an empty view. The selected project and
 * major ids live in two composition locals as mutable state, so the dropdown can write them and
 * the refresh and retry handlers can read them. Every refresh, retry or filter change calls
 * onRefresh with the current pair of ids, where an empty string means that level is not selected.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh as Refresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState as rememberRefreshState
import app.compose.loadMore as addLoadMoreGridItem
import app.theme.AppColors
import app.theme.Dimens
import com.prinelio.learning.model.xinwei.Course
import com.prinelio.learning.ui.widget.LayoutState
import course.ui.CourseViewState

/**
 * Mutable holder, so consumers can both read and change the selected project id; CourseList always
 * provides its own instance, so this default applies only where no provider is above.
 */
val LocalSelectedProjectId = compositionLocalOf<MutableState<String>> {
    mutableStateOf("")
}

/**
 * Same pattern as the project id, holding the selected major id.
 */
val LocalSelectedMajorId = compositionLocalOf<MutableState<String>> {
    mutableStateOf("")
}

/**
 * emptyShowFilter keeps the filter dropdown visible even when the list has no items, so the user
 * can change a filter that produced an empty result.
 */
@Composable
fun CourseList(
    viewState: CourseViewState,
    lazyCourseItems: LazyPagingItems<Course>,
    emptyShowFilter: Boolean = false,
    onRefresh: (projectId: String, majorId:String) -> Unit = { _, _ -> },
) {
    // rememberSaveable keeps the chosen ids across recreation; both start empty, meaning no
    // filter.
    CompositionLocalProvider(
        LocalSelectedProjectId provides rememberSaveable { mutableStateOf("") },
        LocalSelectedMajorId provides rememberSaveable { mutableStateOf("") },
    ) {
        val courseProjectId = LocalSelectedProjectId.current
        val courseMajorId = LocalSelectedMajorId.current
        val loadState = lazyCourseItems.loadState
        val isRefreshing = loadState.refresh is LoadState.Loading
        // Mapping: refresh Error of type Error gives Success if items are already loaded (for
        // example 10 cached courses stay visible) and Error if none are; any other PagingError
        // type gives Empty; Loading and NotLoading give Success.
        val state = if (loadState.refresh is LoadState.Error) {
            // Refresh failures must come as PagingError; any other error type makes this
            // cast throw.
            val exp = (loadState.refresh as LoadState.Error).error as PagingError
            if (exp.type == PagingError.Companion.ErrorType.Error) {
                if (lazyCourseItems.itemCount > 0) LayoutState.Success else LayoutState.Error
            } else {
                LayoutState.Empty
            }
        } else {
            LayoutState.Success
        }
        val jumpToBottom = remember {
            mutableStateOf(0f)
        }
        val refreshState = rememberRefreshState(isRefreshing)
        // The lambda reads courseProjectId.value when the pull happens, so the latest filter
        // selection is sent, not the one from when it was composed.
        Refresh(
            state = refreshState,
            onRefresh = {
                onRefresh.invoke(courseProjectId.value, courseMajorId.value)
            }
        ) {
            Box(
                Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {
                // Retry goes through the same onRefresh path with the current ids.
                StateContent(Modifier.background(AppColors.background), state, onRetry = {
                    onRefresh.invoke(courseProjectId.value, courseMajorId.value)
                }) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        //按专业过滤课程列表
                        if (viewState.courseTypeData != null && (lazyCourseItems.itemCount > 0 || emptyShowFilter)) {
                            // Shown only when course type data exists and either there are items
                            // or emptyShowFilter is set.
                            DropdownMenuBox(
                                secondaryData = viewState.courseTypeData,
                                defaultFirstData = "\u5168\u90e8\u8bfe\u7a0b",
                                onItemClick = { project, major ->
                                    var projectId = ""
                                    var majorId = ""
                                    if (project.isNotBlank()) {
                                        // Names are mapped back to ids: a blank project leaves
                                        // both ids empty; an unknown project name also leaves both
                                        // empty; a known project with an unknown major gives the
                                        // project id and an empty major id.
                                        val projectBean = viewState.courseTypeData.projectList.find {
                                            it.name == project
                                        }
                                        if (projectBean != null) {
                                            projectId = projectBean.id
                                            val majorBean = projectBean.majorList.find {
                                                it.name == major
                                            }
                                            if (majorBean != null) {
                                                majorId = majorBean.id
                                            }
                                        }
                                    }
                                    courseProjectId.value = projectId
                                    courseMajorId.value = majorId
                                    onRefresh.invoke(courseProjectId.value, courseMajorId.value)
                                }
                            )
                        }
                        // Two fixed columns, with padding only on the start edge.
                        LazyVerticalGrid(
                            GridCells.Fixed(2),
                            contentPadding = PaddingValues(start = Dimens.screenPadding),
                        ) {
                            // Each paged course is rendered by CourseItemHolder.itemContent
                            // together with its index.
                            addPagingItemsIndexed(
                                lazyCourseItems,
                                CourseItemHolder.itemContent
                            )
                            // The load-more footer spans both columns, so it takes a full row
                            // under the grid.
                            addLoadMoreGridItem(
                                lazyCourseItems,
                                GridItemSpan(2)
                            )
                        }
                    }
                }
            }
        }
    }
}
